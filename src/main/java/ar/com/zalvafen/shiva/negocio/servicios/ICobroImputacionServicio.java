/*
 * Declares imputation of cobros in the collecting systems, along with lookups, state changes,
 * reconfirmation, subdiary and pending-manual listings, and a count of live threads. It repeats
 * the seven basic operations of IServicio with the same signatures but does not extend it, so an
 * implementation gets none of those default methods and must write all of them. Three finders
 * reach a cobro by idOperacion, while buscarCobro uses idCobro and buscar an Integer.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.batch.bean.SubdiarioBatch;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Imputacion de cobros en los sistemas cobradores, reconfirmacion y control de hilos.
 */
public interface ICobroImputacionServicio {

	public DTO buscar(Integer id) throws NegocioExcepcion;

	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion;

	public void modificar(DTO dto) throws NegocioExcepcion;

	public void anular(DTO dto) throws NegocioExcepcion;

	public String getDatosModificados(DTO dto) throws NegocioExcepcion;

	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion;

	public void imputarCobro(ImputacionCobroRto datosEntrada) throws NegocioExcepcion;

	/**
	 * Receives a ReintentoExcepcion, a flag errorEnApropiacion and a ShvCobTransaccionSinOperacion
	 * alongside the id and user, and returns a ShvCobCobro.
	 */
	public ShvCobCobro setearEstadoCobroPorCancelacion(Long idOperacion, String usuario, ReintentoExcepcion e, boolean errorEnApropiacion, ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion;

	public void reenviarConfirmacionCobros(Long idOperacion) throws NegocioExcepcion;

	/**
	 * One of three modificar overloads chosen by the static argument type: the DTO version returns
	 * nothing, while the two simple-model versions return a model.
	 */
	public ShvCobCobroSimple modificar(ShvCobCobroSimple cobroModelo) throws NegocioExcepcion;

	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion;

	public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws NegocioExcepcion;

	public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws NegocioExcepcion;

	public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> idRetenciones) throws NegocioExcepcion;

	public List<SubdiarioBatch> listarCobrosParaSubdiario(GregorianCalendar fechaUltimoDiaMes) throws NegocioExcepcion;

	public List<ResultadoBusquedaCobrosPendientes> listarCobrosPendientesImputacionManual(TipoImputacionEnum tipoImputacion) throws NegocioExcepcion;

	public ShvCobCobro buscarCobro(Long idCobro) throws NegocioExcepcion;

	public ShvCobMedioPago getMedioPagoShivaPorIdValor(ShvCobCobro cobro, Long idValor);

	/**
	 * Unlike the IServicio version, crear also declares ValidacionExcepcion.
	 */
	public Long crear(DTO dto) throws NegocioExcepcion, ValidacionExcepcion;

	public void solicitarEnviarDesapropiar(List<String> idCobrosADesapropiar, String usuarioId) throws NegocioExcepcion;

	public boolean contieneTransaccionesMic(ShvCobCobro cobro) throws NegocioExcepcion;

	public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobroModelo) throws NegocioExcepcion;

	/**
	 * Returns an Integer, not a boolean, for the given imputation type.
	 */
	public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacionEnum) throws NegocioExcepcion;

}
