package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;

import java.util.List;

/**
 * Acceso a la mensajeria de las transacciones con los sistemas externos (MIC, Calipso, SAP).
 */
public interface IMensajeriaTransaccionDao {

	ShvCobTransaccionMensajeriaDetalle guardarMensaje(ShvCobTransaccionMensajeriaDetalle mensaje) throws PersistenciaExcepcion;

	/** Mensaje por su id (Integer o Long, segun el llamador). */
	ShvCobTransaccionMensajeriaDetalle buscarMensajePorIdMensajeria(Number idMensajeria) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajePorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion;

	/** Desapropiaciones y confirmaciones enviadas al MIC de la operacion. */
	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesDesapropiacionConfirmacionEnviadosMIC(Long idOperacion) throws PersistenciaExcepcion;

	/** Apropiaciones y generaciones de cargo enviadas al MIC para la transaccion. */
	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesApropiacionCargoEnviadosMIC(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion;

	/** Descobros (y sus cargos) enviados al MIC para la transaccion. */
	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesDescobroEnviadosMIC(Long idOperacion, Integer idTransaccion) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacion(Long idOperacion, MensajeServicioEnum servicio) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacionTransaccion(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajesPorIdOperacionTransaccionYEstadoMensaje(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio, MensajeEstadoEnum estado) throws PersistenciaExcepcion;

	/** Ultimo mensaje completado de la operacion; null si no hay. */
	ShvCobTransaccionMensajeriaDetalle buscarUltimoMensajeCompletado(Long idOperacion) throws PersistenciaExcepcion;

	/** Mensajes al MIC sin completar, enviados hasta la fecha dada (dd/MM/yyyy HH:mm:ss). */
	List<ShvCobTransaccionMensajeriaDetalle> listarMensajesPendientesMIC(String fechaPermitidaParaReenvio) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeCancelado(Long idOperacion) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeConfirmacionCompletadaMic(Long idOperacion) throws PersistenciaExcepcion;

	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeDesapropiacionCompletadaMic(Long idOperacion) throws PersistenciaExcepcion;

	/** Desapropiaciones parciales (por transaccion) completadas con el MIC. */
	List<ShvCobTransaccionMensajeriaDetalle> buscarMensajeDesapropiacionParcialCompletadaMic(Long idOperacion) throws PersistenciaExcepcion;

	int borrarMensajesPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;

	int borrarMensajesPorIdOperacionServicios(Long idOperacion, MensajeServicioEnum... servicios) throws PersistenciaExcepcion;

	int borrarMensajesPorIdOperacionServiciosVarios(Long idOperacion, Integer idTransaccion, List<MensajeServicioEnum> servicios) throws PersistenciaExcepcion;

	int borrarMensajesPorIdTransaccionMensajeria(Long idTransaccionMensajeria) throws PersistenciaExcepcion;

	/** Indica si ya hay un mensaje completado de ese servicio para la transaccion. */
	boolean mensajeAnteriormenteProcesado(Long idOperacion, Integer idTransaccion, MensajeServicioEnum servicio) throws PersistenciaExcepcion;
}
