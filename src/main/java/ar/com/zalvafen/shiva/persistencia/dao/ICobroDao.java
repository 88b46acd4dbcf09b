/*
 * Declares the data-access contract for cobros and the records tied to them: operations,
 * transactions, payment methods, invoices, workflow and thread-control beans, plus several
 * search-result beans. The same record is offered in more than one shape, such as ShvCobCobro,
 * ShvCobCobroSimple and ShvCobCobroSimpleSinWorkflow, or ShvCobTransaccion,
 * ShvCobTransaccionSimple and ShvCobTransaccionSinOperacion. Callers pick the lookup or save
 * method that matches the type they hold. Operation and cobro ids are Long, while transaction ids
 * are Integer. Every method declares PersistenciaExcepcion as its one checked failure.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ControlDeHilosCobros;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCRespuestaDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacionSap;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDocumentoScard;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaEstadoGrupos;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobTransaccionSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCTASinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public interface ICobroDao {

	/**
	 * Returns a ShvCobCobro instead of void, so callers should go on with the returned object; the
	 * signature does not promise it is the instance passed in.
	 */
	public ShvCobCobro insertarCobro(ShvCobCobro shvCobCobro) throws PersistenciaExcepcion;


	public ShvCobCobro buscarCobro(Long idCobro) throws PersistenciaExcepcion;

	/**
	 * The imputation type is a parameter, so one method serves each TipoImputacionEnum value;
	 * results come back as search beans, not entities.
	 */
	public List<ResultadoBusquedaCobrosPendientes> listarCobrosImputacionManualPendientes(TipoImputacionEnum tipoImputacionManual)
			throws PersistenciaExcepcion;
	
	/**
	 * Only Long ids come back, so a caller that needs the full records must load them with further
	 * calls.
	 */
	public List<Long> listarCobrosPendientesProcesarMIC() throws PersistenciaExcepcion;

	public List<Long> listarCobrosImpManualPendientesProcesarMIC() throws PersistenciaExcepcion;


	/**
	 * There are three overloads of modificar. Java picks one from the compile-time type of the
	 * argument, so the declared type of the caller's variable decides which update runs.
	 */
	public ShvCobCobro modificar(ShvCobCobro cobro) throws PersistenciaExcepcion;
	
	public ShvCobCobroSimple modificar(ShvCobCobroSimple cobro) throws PersistenciaExcepcion;
	
	public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobro) throws PersistenciaExcepcion;

	
	/**
	 * Takes only the Long id and returns nothing, unlike the modificar overloads, which take the
	 * whole entity.
	 */
	public void eliminar(Long id) throws PersistenciaExcepcion;


	public ShvCobCobro buscarCobroPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion;
	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;
	/**
	 * Returns the ShvCobCobroSimple shape for the same Long operation key as
	 * buscarCobroPorIdOperacion; use it when the caller works with that type.
	 */
	public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;
	public ShvCobCobroSimple buscarCobroSimplePorIdCobro(Long idCobro) throws PersistenciaExcepcion;
	public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;
	
	/**
	 * Returns a List for one operation id, so the contract allows several cobros for that id.
	 */
	public List<ShvCobCobro> listarCobrosErrorConfirmacion(Long idOperacion) throws PersistenciaExcepcion;

	/**
	 * Takes the operation and the transaction number in one String, as operacion.transaccion.
	 */
	public ShvCobCobro buscarCobroPorIdOperacionYNroTransaccionParaReversion(String idOperacionTransaccion) throws PersistenciaExcepcion;


	public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> listaIdRetencion) throws PersistenciaExcepcion;

	/**
	 * Rows come back as untyped maps keyed by String, so callers read values by key and cast them;
	 * the cutoff is a GregorianCalendar.
	 */
	public List<Map<String, Object>> buscarCobrosParaSubdiario(GregorianCalendar fechaFin) throws PersistenciaExcepcion;


	/**
	 * The overload below adds sociedad and sistema arguments. This form takes only the operation id.
	 */
	public List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion) throws PersistenciaExcepcion;
	/**
	 * Busca datos de imputacion según la sociedad y el sistema dados
	 * 
	 * @param idOperacion
	 * @param sociedad
	 * @param sistema
	 * @return List<ResultadoBusquedaDatosImputacion>
	 * @throws PersistenciaExcepcion
	 */
	public List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion, SociedadEnum sociedad, SistemaEnum sistema) throws PersistenciaExcepcion;


	public List<ResultadoBusquedaDatosSimulacion> buscarDatosSimulacion(Long idOperacion) throws PersistenciaExcepcion;


	public List<ShvCobCobro> buscarCobrosSimulacionEnProceso() throws PersistenciaExcepcion;


	public List<Long> listarOperacionesDeCobroEnProcesoPorIdValor(Long idValor) throws PersistenciaExcepcion;

	public List<ShvCobTransaccionMensajeriaDetalle> buscarConfirmacionFallida(Long idOperacion) throws PersistenciaExcepcion;

	public ShvCobOperacion buscarOperacionPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;

	/**
	 * Takes an Integer key and returns the full ShvCobTransaccion shape;
	 * buscarTransaccionSinOperacionPorIdTransaccion takes the same key for the sin-operacion
	 * shape.
	 */
	public ShvCobTransaccion buscarTransaccionPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion;

	
	/**
	 * Declared without public, but interface methods are implicitly public; the boolean answer
	 * depends on both the DTO and the service enum.
	 */
	boolean mensajeAnteriormenteProcesado(MicTransaccionADCRespuestaDto dtoMic, MensajeServicioEnum servicio) throws PersistenciaExcepcion;


	/**
	 * Takes and returns the full ShvCobTransaccion shape; the ShvCobTransaccionSinOperacion shape
	 * has its own two guardar methods below.
	 */
	public ShvCobTransaccion guardarTransaccion(ShvCobTransaccion transaccion)throws PersistenciaExcepcion;


	/**
	 * Returns one transaction, while buscarTransaccionPorIdOperacion below returns a list for the
	 * same Long key.
	 */
	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;


	public List<ShvCobTransaccionSinOperacion> buscarTransaccionPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;


	public ShvWfWorkflow buscarWorkflowPorIdOperacion(Long idOperacionOriginal)throws PersistenciaExcepcion;


	/**
	 * One of two guardar methods for ShvCobTransaccionSinOperacion;
	 * guardarTransaccionSinOperacionNoTransaccional has the same argument and return types.
	 */
	public ShvCobTransaccionSinOperacion guardarTransaccionSinOperacion(ShvCobTransaccionSinOperacion transaccion)	throws PersistenciaExcepcion;


	public ShvCobTransaccionSinOperacion buscarTransaccionSinOperacionPorIdTransaccion(Integer idTransaccion)throws PersistenciaExcepcion;


	/**
	 * Returns void, unlike the transaction guardar methods, which return their argument's type.
	 */
	public void guardarMedioPago(ShvCobMedioPago medioPago) throws PersistenciaExcepcion;


	/**
	 * medioPagoCtaParaComparar is the CTA payment method that the results are matched against,
	 * within the transactions of the given operation after numeroTransaccion.
	 */
	public List<ShvCobMedioPagoCTA> buscarMedioPagoCtaIgualACta(Long idOperacion, Integer numeroTransaccion, ShvCobMedioPagoCTASinOperacion medioPagoCtaParaComparar) throws PersistenciaExcepcion;


	public Integer obtenerEstadoDelHilo(Long idOperacion) throws PersistenciaExcepcion;


	/**
	 * The hayMpProveedor flag is part of the input, so the same operation id can give different
	 * results depending on it.
	 */
	public List<ResultadoBusquedaDatosImputacionSap> buscarDatosImputacionSap(Long idOperacion, boolean hayMpProveedor) throws PersistenciaExcepcion;


	public Long obtenerOrdenCap(String idProveedor) throws PersistenciaExcepcion;


	public String obtenerCuit(Long idCobro, Long idClienteLegado) throws PersistenciaExcepcion;


	/**
	 * Both methods take a document id. Only the method chosen decides whether the cobro or the
	 * descobro document is searched.
	 */
	public ResultadoBusquedaDocumentoScard obtenerDocumentoScardCobroPorIdDocumento(Long idDocumento) throws PersistenciaExcepcion;
	public ResultadoBusquedaDocumentoScard obtenerDocumentoScardDescobroPorIdDocumento(Long idDocumento) throws PersistenciaExcepcion;


	/**
	 * Returns a BigDecimal for one idValor, so callers can compare it with other amounts without
	 * floating-point rounding.
	 */
	public BigDecimal importeDeAplicacionesPendientesYCobrosEnProcesos(Long idValor) throws PersistenciaExcepcion;


	public String buscarUsuarioConfirmacionManual(Long idOperacion) throws PersistenciaExcepcion;


	public List<ShvCobTransaccionSinOperacion> buscarTransaccionesPorIdOperacionParaRechazoConfirmAplicacionManual(Long idOperacion) throws PersistenciaExcepcion;


	/**
	 * Takes a list of client ids but returns one String, so the contract yields a single account
	 * for the whole list.
	 */
	public String buscarCuentaContablePorDefault(List<String> listaIdClienteLegado)	throws PersistenciaExcepcion;


	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorIdOperacionImpManual(Long idOperacion) throws PersistenciaExcepcion;


	/**
	 * Filters by numeroGrupo as well as the operation; the group number is Long, while transaction
	 * numbers elsewhere are Integer.
	 */
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYGrupo(Long idOperacion, Long numeroGrupo) throws PersistenciaExcepcion;


	/**
	 * The operation id and the Integer transaction number together select one transaction in the
	 * sin-operacion shape; buscarTransaccionSimplePorIdOperacionYNumeroTransaccion takes the same
	 * pair for the simple shape.
	 */
	public ShvCobTransaccionSinOperacion buscarTransaccionSinOperacionPorIdOperacionYNumeroTransaccion(Long idOperacion, Integer numeroTransaccion) throws PersistenciaExcepcion;


	public List<EstadoTransaccionEnum> listarEstadosTransaccionesAplicacionManualPendientesProcesar(Long idOperacion) throws PersistenciaExcepcion;


	public ShvCobTransaccionSimple buscarTransaccionSimplePorIdOperacionYNumeroTransaccion(Long idOperacion, Integer numeroTransaccion) throws PersistenciaExcepcion;


	/**
	 * Has the same parameter types as the next method; only the method chosen decides which
	 * sistema and sociedad fields are matched.
	 */
	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYSistemaYSociedad(Long idOperacion, SistemaEnum sistema, SociedadEnum sociedad) throws PersistenciaExcepcion;


	public List<ShvCobTransaccionSinOperacion> buscarTransaccionSinOperacionPorIdOperacionYSistemaDependenciaYSociedadDependencia(Long idOperacion, SistemaEnum sistemaUtilizado,	SociedadEnum sociedadUtilizada) throws PersistenciaExcepcion;


	public ShvCobTransaccionSinOperacion guardarTransaccionSinOperacionNoTransaccional(ShvCobTransaccionSinOperacion transaccionSinOperacion) throws PersistenciaExcepcion;


	public List<ResultadoBusquedaEstadoGrupos> buscarEstadoGruposConAplicacionManual(Long idOperacion,	Long numeroGrupo) throws PersistenciaExcepcion;


	public List<ShvCobTransaccionSinOperacion> buscarTransaccionPorIdOperacionYEstado(Long idOperacion,	EstadoTransaccionEnum estado) throws PersistenciaExcepcion;


	public ShvCobTransaccionSinOperacion buscarTransaccionAProcesarPorErrorDesapropiacionPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;


	/**
	 * tiempoLimite is in minutes: lists the EN_CURSO threads started before now minus that many
	 * minutes.
	 */
	public List<ControlDeHilosCobros> buscarHilosEnProceso(Integer tiempoLimite) throws PersistenciaExcepcion;


	/**
	 * Takes workflow Estado values rather than a time limit, and returns the same
	 * ControlDeHilosCobros bean as buscarHilosEnProceso.
	 */
	public List<ControlDeHilosCobros> buscarCobrosEnProceso(List<Estado> estados) throws PersistenciaExcepcion;


	/**
	 * Returns an Integer rather than a boolean, so callers test the number themselves.
	 */
	public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacionAutomatica) throws PersistenciaExcepcion;

	/** Borra la transaccion (y lo que cuelga de ella) y la quita de su operacion. */
	public void borrarTransaccion(Integer idTransaccion) throws PersistenciaExcepcion;
}
