/*
 * Declares the queries behind the support views. Each query takes a filter object or a reference
 * id and mostly returns rows of view beans. Four methods return a boolean mark instead of rows.
 * getListaValoresPorIdsBoletas returns a Map keyed by Long, one legajo lookup returns a single
 * simplified bean, and listarRegistrosMotorConciliacionPorReglaMenor takes no input at all. Every
 * method declares NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobro;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSopExcepcionMorosidad;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ExcepcionMorosidadFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroOperacionRelacionadaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteValoresDisponiblesFiltro;

import java.util.List;
import java.util.Map;

/**
 * Consultas sobre las vistas de soporte (valores, cobros, descobros, legajos, operaciones masivas).
 */
public interface IVistaSoporteServicio {

	/**
	 * The filter type serves only this query; the other consultar and buscar methods each take
	 * their own filter class.
	 */
	public List<VistaSoporteResultadoBusquedaValorDisponible> consultarValoresDisponibles(VistaSoporteValoresDisponiblesFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaTareaPendiente> consultarTareasPendientes(VistaSoporteTareasPendientesFiltro filtro) throws NegocioExcepcion;

	/**
	 * Shares its filter type with getListaValoresPorIdsBoletas, which returns the same row type
	 * keyed by Long instead of as a list.
	 */
	public List<VistaSoporteResultadoBusquedaValor> buscarValores(VistaSoporteBusquedaValoresFiltro filtro) throws NegocioExcepcion;

	/**
	 * Takes the general TalonarioFiltro rather than a filter specific to a support view.
	 */
	public List<VistaSoporteResultadoBusquedaTalonarios> buscarTalonarios(TalonarioFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteRegistrosAvcSinConciliar> listarRegistrosAVCSinConciliar(VistaSoporteRegistrosAvcSinConciliarFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteCobrosOnline> listarCobrosOnline(VistaSoporteCobroOnlineFiltro cobroFiltro) throws NegocioExcepcion;

	/**
	 * The history and the transactions of a collection come from separate queries, and each query
	 * has its own filter type.
	 */
	public List<VistaSoporteResultadoBusquedaCobroHistorial> obtenerHistorialCobro(VistaSoporteBusquedaCobroHistorialFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaCobroTransaccion> obtenerTransaccionesCobro(VistaSoporteCobroTransaccionFiltro filtro) throws NegocioExcepcion;

	/**
	 * Returns a Map with Long keys and result rows as values. A key can appear only once, so two
	 * rows sharing a key cannot both be returned.
	 */
	public Map<Long, VistaSoporteResultadoBusquedaValor> getListaValoresPorIdsBoletas(VistaSoporteBusquedaValoresFiltro filtro) throws NegocioExcepcion;

	/**
	 * Both arguments are Strings, the debit reference and the collection id, even though
	 * consultarResultadoVerificacionDocumentosCap takes the collection id as a Long.
	 */
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDebitosPorReferencia(String idDebitoReferencia, String idCobro) throws NegocioExcepcion;

	/**
	 * Same shape as obtenerDebitosPorReferencia, but for credits, and it returns the shared
	 * credit-debit row type.
	 */
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerCreditosPorReferencia(String idCreditoReferencia, String idCobro) throws NegocioExcepcion;

	/**
	 * Also returns the credit-debit row type, here for a CAP document reference.
	 */
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDocumentoCapPorReferencia(String idCapReferencia, String idCobro) throws NegocioExcepcion;

	/**
	 * Answers with a single boolean for the credit reference. The debit and CAP variants follow
	 * the same form: a String in, a boolean out.
	 */
	public boolean obtenerMarcaCreditoEnCobrosPendienteProceso(String idCreditoReferencia) throws NegocioExcepcion;

	public boolean obtenerMarcaDebitoEnCobrosPendienteProceso(String idDebitoReferencia) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaDescobro> listarDescobros(VistaSoporteDescobroFiltro descobroFiltro) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaDescobroHistorial> obtenerHistorialDescobro(VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaDescobroTransaccion> obtenerTransaccionesDescobro(VistaSoporteDescobroTransaccionFiltro filtro) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> obtenerOperacionesRelacionadasDescobro(VistaSoporteDescobroOperacionRelacionadaFiltro filtro) throws NegocioExcepcion;

	/**
	 * Generic form of the mark queries: the QueryMarcaEnum picks the query and the value is typed
	 * Object. The compiler therefore does not check that the value's type suits the chosen query.
	 */
	public boolean obtenerMarca(Object valor, QueryMarcaEnum queryMarca) throws NegocioExcepcion;

	public List<VistaSoporteOperacionesMasivas> listarOperacionesMasivas(VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws NegocioExcepcion;

	/**
	 * The operation id arrives as a String here, while obtenerRegistrosDeudaPdf and
	 * obtenerRegistrosCapPdf take it as a Long.
	 */
	public List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> obtenerHistorialOperacionMasiva(String idOperacioMasiva) throws NegocioExcepcion;

	public boolean obtenerMarcaCapEnCobrosPendienteProceso(String idCapReferencia) throws NegocioExcepcion;

	/**
	 * Returns plain Strings rather than view beans, for a collection given by its Long id.
	 */
	public List<String> consultarResultadoVerificacionDocumentosCap(Long idCobro) throws NegocioExcepcion;

	public List<VistaSoporteConsultaDeudaPdfCap> obtenerRegistrosDeudaPdf(Long idOperacion) throws NegocioExcepcion;

	public List<VistaSoporteConsultaCapPdfCap> obtenerRegistrosCapPdf(Long idOperacion) throws NegocioExcepcion;

	/**
	 * Returns persistence model entities rather than view beans.
	 */
	public List<ShvSopExcepcionMorosidad> obtenerRegistrosExcepcionMorosidad(ExcepcionMorosidadFiltro filtro) throws NegocioExcepcion;

	/**
	 * Declared as a List of Bean, so callers must cast each element to the concrete bean type the
	 * implementation returns.
	 */
	public List<Bean> listarLegajosChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro legajoFiltro) throws NegocioExcepcion;

	/**
	 * Takes a dedicated filter for the collections related to a rejected-check legajo.
	 */
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro) throws NegocioExcepcion;

	/**
	 * The only method here that returns a single bean instead of a collection.
	 */
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(Long idOperacion) throws NegocioExcepcion;

	/**
	 * This method and listarChequeRechazadoDetalleDocumento have the same signature apart from the
	 * name: both take a Long legajo id and return document detail rows.
	 */
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> obtenerChequeRechazadoDetalleDocumentoBy(Long idLegajo) throws NegocioExcepcion;

	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarChequeRechazadoDetalleDocumento(Long idLegajo) throws NegocioExcepcion;

	/**
	 * The only method without parameters, so what it selects is fixed by the implementation.
	 */
	public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor() throws NegocioExcepcion;

}
