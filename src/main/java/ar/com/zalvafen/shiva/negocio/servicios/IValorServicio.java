/*
 * Declares the service for values. Creation and bulk administration report their outcome through
 * ActualizacionExitosaDto. Pre-creation checks cover duplicates and preprinted receipt use.
 * Searches return DTOs, entities or simplified entities. The remaining methods cover state and
 * workflow transitions for slips and payment notices, reversal of values tied to a collection
 * transaction, printing, mailing and reports. Several methods also take the session user, either
 * as UsuarioSesion or as a plain String user id. Every method declares NegocioExcepcion, and
 * crearValor also declares PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Valores (boletas con valor, avisos de pago, cheques, retenciones...): alta, modificacion,
 * autorizacion, workflow, impresion y envio por mail.
 */
public interface IValorServicio {

	/**
	 * Returns the persisted entity rather than a DTO, and it is the only method here that also
	 * lets PersistenciaExcepcion reach the caller.
	 */
	public ShvValValor crearValor(ValorDto valorDto) throws NegocioExcepcion, PersistenciaExcepcion;

	public ActualizacionExitosaDto administrarValores(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion;

	public ActualizacionExitosaDto administrarModificar(ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion;

	public ValoresDto validarAltaValoresSimultaneo(ValoresDto valoresDto) throws NegocioExcepcion;

	/** Devuelve true si alguno de los valores a dar de alta ya existe. */
	public boolean validarDuplicidadAlta(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion;

	/** Devuelve true si algun recibo preimpreso de los valores no puede usarse. */
	public boolean validarUnicidadRecibo(ValoresDto valoresDto, UsuarioSesion userSesion) throws NegocioExcepcion;

	public ValorDto validarRecibo(ValorDto valorDto) throws NegocioExcepcion;

	/**
	 * Unlike validarDuplicidadAlta, which answers only true or false, this returns a list of
	 * entities for a single value.
	 */
	public List<ShvValValor> validarUnicidadValor(ValorDto valorDto) throws NegocioExcepcion;

	public void arreglarFechasCortas(ValorDto valorDto) throws NegocioExcepcion;

	/**
	 * Declared to return a concrete ArrayList, so callers can rely on a mutable, index-accessible
	 * list.
	 */
	public ArrayList<ValorDto> buscarValores(BoletaConValorFiltro filtro) throws NegocioExcepcion;

	public List<ValorDto> buscarValoresParaAutorizacion(UsuarioSesion userSesion, BoletaConValorFiltro filtro) throws NegocioExcepcion;

	public ArrayList<ValorDto> buscarParaCambioEstado(UsuarioSesion userSesion, List<Long> idValores) throws NegocioExcepcion;

	/**
	 * Overloaded: this form takes the value id as a String, and the next one takes an already
	 * loaded entity.
	 */
	public ValorDto buscarValorModificacion(String idValor) throws NegocioExcepcion;

	public ValorDto buscarValorModificacion(ShvValValor valor) throws NegocioExcepcion;

	public ValorDto buscarValorCreadoAPartirRegistroAvc(String idRegistro) throws NegocioExcepcion;

	/**
	 * Takes an Integer id, while buscarValorSimplificado and listarValoresSimplificados use Long
	 * ids.
	 */
	public ShvValValor buscarValValorPorIdValor(Integer idValor) throws NegocioExcepcion;

	public ShvValValorSimplificado buscarValorSimplificado(Long idValor) throws NegocioExcepcion;

	public List<ShvValValorSimplificado> listarValoresSimplificados(List<Long> listaIdValores) throws NegocioExcepcion;

	public void actualizarValorSimplificado(ShvValValorSimplificado valor) throws NegocioExcepcion;

	public List<ValorDto> buscarChequesReemplazar(String codCliente) throws NegocioExcepcion;

	public List<ValorHistoricoDto> obtenerHistorial(ValorDto valorDto) throws NegocioExcepcion;

	public void actualizarEstado(BoletaConValorFiltro filtro, UsuarioSesion userSesion) throws NegocioExcepcion;

	/**
	 * The selected values arrive packed in a single String rather than a list, and the result is a
	 * list of Strings. rechazarAutorizacionBoleta takes the same inputs but returns nothing.
	 */
	public List<String> autorizarBoleta(UsuarioSesion userSesion, String valoresSelected, String observaciones) throws NegocioExcepcion;

	public void rechazarAutorizacionBoleta(UsuarioSesion userSesion, String valoresSelected, String observaciones) throws NegocioExcepcion;

	public void anularBoleta(ValorDto valorDto) throws NegocioExcepcion;

	public void confirmarAvisoDePago(ValorDto valorDto) throws NegocioExcepcion;

	public void rechazarAvisoDePago(ValorDto valorDto, UsuarioSesion userSesion) throws NegocioExcepcion;

	public void anularAvisoDePago(ValorDto valorDto) throws NegocioExcepcion;

	/**
	 * Takes the modifying user as a plain String instead of a UsuarioSesion.
	 */
	public void actualizarWorkflowDeValorADisponible(ValorDto valorDto, String usuarioModificacion) throws NegocioExcepcion;

	/** Marca el recibo preimpreso del valor nuevo como usado y libera el del valor anterior (si lo hay). */
	public void actualizarEstadoRecibo(ShvValValor valorAnterior, ShvValValor valorNuevo, boolean esAlta) throws NegocioExcepcion;

	/** Valores asociados al recibo preimpreso, agrupados por tipo de valor. */
	public List<List<ShvValValor>> valoresDeUnRecibo(String numeroRecibo) throws NegocioExcepcion;

	/**
	 * Receives the simplified value, an amount, the collection, its transaction number and whether
	 * the reversal is total, and returns a simplified value.
	 */
	public ShvValValorSimplificado revertirValoresPertenecientesATransaccion(ShvValValorSimplificado valor, BigDecimal importe,
			ShvCobCobro cobro, Integer numeroTransaccion, boolean esReversionTotal) throws NegocioExcepcion;

	public ActualizacionExitosaDto busquedaImprimirBD(List<Long> idValores, String usuario) throws NegocioExcepcion;

	public ActualizacionExitosaDto busquedaImprimirConstancia(ArrayList<ValorDto> listaDeValores) throws NegocioExcepcion;

	public List<String> busquedaMailBD(List<Long> idValores, String idUsuario) throws NegocioExcepcion;

	/**
	 * Returns one String, not a list. The three listar10 methods differ only in name, and all of
	 * them take the user id.
	 */
	public String listar10CodigosClienteLegadoBoleta(String idUsuario) throws NegocioExcepcion;

	public String listar10CodigosClienteLegadoAviso(String idUsuario) throws NegocioExcepcion;

	public String listar10CodigosClienteLegadoUsuario(String idUsuario) throws NegocioExcepcion;

	public List<ShvValValor> listarRetencionesParaReporte(Filtro filtro) throws NegocioExcepcion;

	/**
	 * The cutoff date arrives as a String, so its format is fixed by the implementation.
	 */
	public void generarReporteMorosidad(String fechaHasta) throws NegocioExcepcion;
}
