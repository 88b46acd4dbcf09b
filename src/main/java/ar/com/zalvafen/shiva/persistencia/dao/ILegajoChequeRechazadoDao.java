package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import java.util.List;

/**
 * Acceso a los legajos de cheques rechazados para el envio de reversiones a ICE.
 */
public interface ILegajoChequeRechazadoDao {

	/** Cobros de legajos pendientes de enviar a ICE, ordenados por banco de cobro. */
	List<ShvLgjChequeRechazadoDetalleCobro> listarDetalleCobrosPendientesDeEnviarIceOrdenadoPorBanco() throws PersistenciaExcepcion;

	ShvLgjEnvioReversionesIce grabarShvLgjEnvioReversionesIce(ShvLgjEnvioReversionesIce reversionIce) throws PersistenciaExcepcion;

	void actualizarRegistrosDetalleCobroPorEnvioIce(List<ShvLgjChequeRechazadoDetalleCobro> registros) throws PersistenciaExcepcion;

	ShvLgjLegajoChequeRechazado guardarLegajo(ShvLgjLegajoChequeRechazado legajo) throws PersistenciaExcepcion;

	ShvLgjLegajoChequeRechazado buscarLegajo(Long idLegajo) throws PersistenciaExcepcion;

	ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow buscarLegajoSimplificadoConWorkFlow(Long idLegajo) throws PersistenciaExcepcion;

	ShvLgjChequeRechazado guardarChequeRechazado(ShvLgjChequeRechazado cheque) throws PersistenciaExcepcion;

	ShvLgjChequeRechazado buscarChequeRechazado(Long idChequeRechazado) throws PersistenciaExcepcion;

	/** Cheques de otros sistemas (ICE) ya registrados que todavia no tienen legajo. */
	List<ShvLgjChequeRechazado> listarChequesSinLegajo(SistemaEnum sistemaOrigen) throws PersistenciaExcepcion;

	/** Valores cheque de Shiva (cheque, cheque diferido y sus boletas) segun empresa, segmento, importes y fechas de alta del filtro. */
	List<ShvValValor> listarValoresCheque(Filtro filtro) throws PersistenciaExcepcion;

	/** Legajo abierto sobre el valor, o null. */
	ShvLgjLegajoChequeRechazado buscarLegajoPorValor(Long idValor) throws PersistenciaExcepcion;

	List<ShvLgjChequeRechazadoDetalleCobro> buscarDetallesCobro(List<Long> idsDetalleCobro) throws PersistenciaExcepcion;

	List<ShvLgjChequeRechazadoDetalleDocumentoSimplificado> listarDocumentosDeLegajosEnEstado(Estado estado) throws PersistenciaExcepcion;

	ShvLgjChequeRechazadoDetalleDocumentoSimplificado guardarDocumento(ShvLgjChequeRechazadoDetalleDocumentoSimplificado documento) throws PersistenciaExcepcion;

	/** Comprobantes adjuntos al legajo (tabla SHV_LGJ_LEGAJO_ADJUNTO). */
	List<ShvDocDocumentoAdjunto> listarAdjuntos(Long idLegajo) throws PersistenciaExcepcion;

	void asociarAdjunto(Long idLegajo, Long idAdjunto) throws PersistenciaExcepcion;

	void eliminarAdjunto(Long idAdjunto) throws PersistenciaExcepcion;
}
