package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;

import java.math.BigDecimal;
import java.util.List;

/**
 * Batch imputation support shared across systems, selected by SistemaEnum. Several queries exist
 * twice, once for ShvCobTransaccion and once for ShvCobTransaccionSinOperacion; change both
 * overloads together.
 */
public interface ICobroBatchSoporteImputacionServicio {

	/**
	 * Takes the operation id and the transaction id and number, and answers whether the message may
	 * be sent. It can also raise ReintentoExcepcion.
	 */
	boolean puedeEnviarMensaje(Long idOperacion, Integer idTransaccion, Integer numeroTransaccion, SistemaEnum sistema, TipoInvocacionEnum tipoInvocacion)
			throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * 
	 * @param transaccion
	 * @return boolean indica si se debe cortar el flujo del batch;
	 * @throws NegocioExcepcion
	 */
	public boolean apropiacionDeimos(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion;

	/**
	 * Maps a receiving system plus an invocation type to the matching MensajeServicioEnum.
	 */
	public MensajeServicioEnum getMensajeServicio(SistemaEnum sistemaReceptor, TipoInvocacionEnum tipoInvocacion) throws NegocioExcepcion;

	/**
	 * @param transaccion
	 * @param workflow
	 *            , si es nulo no se mueve de estado
	 */
	public ShvCobTransaccionSinOperacion generarCargosOReintegro(ShvCobTransaccionSinOperacion transaccion, ShvWfWorkflow workflow)
			throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Declares no checked exception, so failures here surface unchecked.
	 */
	public void setearEstadoMedioPago(ShvCobMedioPagoSinOperacion medioPago, DetalleCTAoNotaCredito respuesta, Long idOperacion);

	/**
	 * Returns a cobro; keep the returned reference instead of relying on the argument.
	 */
	public ShvCobCobro eliminarTransaccionesEnEstadoDiferenciaDeCambioSim(ShvCobCobro cobro) throws NegocioExcepcion;

	/**
	 * Declares plain Exception, so callers must catch broadly. The result has the type of the
	 * destino argument.
	 */
	public ShvCobMedioPago clonarListaDeClientesMedioPagoUsuario(ShvCobMedioPago destino, ShvCobMedioPago origen) throws Exception;

	/**
	 * Overloaded at listarMediosPago(ShvCobTransaccion, ...); each returns the model type matching
	 * its argument.
	 */
	public List<ShvCobMedioPagoSinOperacion> listarMediosPago(ShvCobTransaccionSinOperacion transaccion, SistemaEnum sistema);

	public void apropiacionShiva(List<ShvCobMedioPagoSinOperacion> mediosPago, ShvCobTransaccionSinOperacion transaccion, String usuario)
			throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Only PersistenciaExcepcion is declared, unlike the NegocioExcepcion of the other state
	 * updates.
	 */
	public void actualizarEstadoTransaccion(String idTransaccion, ShvCobCobro cobro, EstadoTransaccionEnum estado) throws PersistenciaExcepcion;

	public List<ShvCobMedioPagoSinOperacion> listarMediosPagoProxFactura(ShvCobTransaccionSinOperacion transaccion, SistemaEnum sistema);

	public List<ShvCobMedioPago> listarMediosPagoProxFactura(ShvCobTransaccion origen, SistemaEnum sistema);

	public List<ShvCobMedioPago> listarMediosPago(ShvCobTransaccion transaccion, SistemaEnum sistema);

	/**
	 * @param cobro
	 *            en el cual se va a actualizar el estado, se debe contar con
	 *            las operaciones de cobro con toda la informacion necesaria
	 * @param idTransaccion
	 *            de la transaccion del cobro a actualizar
	 * @param estado
	 *            es el definitivo
	 * @param sistema
	 *            donde se origino la verificacion
	 */
	public void actualizarEstadoFacturaYMP(ShvCobCobro cobro, String idTransaccion, EstadoFacturaMedioPagoEnum estado, SistemaEnum sistema, String observacion)
			throws NegocioExcepcion;

	/**
	 * The Calipso, Shiva and MIC variants each reduce one transaction's payment means to a single
	 * state for that system.
	 */
	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoCalipso(ShvCobTransaccionSinOperacion transaccion);

	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoShiva(ShvCobTransaccionSinOperacion transaccion);

	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoMIC(ShvCobTransaccionSinOperacion transaccion);

	/**
	 * Overloaded below for ShvCobTransaccion, as is existenMediosPagoMic.
	 */
	public boolean existenMediosPagoCalipso(ShvCobTransaccionSinOperacion transaccion);

	public boolean existenMediosPagoMic(ShvCobTransaccionSinOperacion transaccion);

	/**
	 * The boolean is passed through unchanged. This check may raise ReintentoExcepcion.
	 */
	public void verificarEstadoCobro(ShvCobCobro cobro, String idUsuario, boolean explicitamente) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Void and declares no exceptions, so a tracing call cannot stop the batch through a checked
	 * exception.
	 */
	void tracearDatosImputacionCobro(Long idCobro, ShvWfWorkflow workflow, List<ShvCobTransaccion> transacciones, boolean exito, int cantIntentos);

	boolean verificarErrorEnApropiacion(List<ShvCobTransaccion> transacciones);

	public void realizarReversionMedioPagoValor(ShvCobCobro cobro) throws NegocioExcepcion;
	/**
	 * indica si existen cargos sobe la prxFactura, con transaccionde cobro anter.
	 * @param cobro
	 * @param transaccionCobro
	 */
	public boolean existenCargosProximaFactura(ShvCobCobro cobro,ShvCobTransaccionSinOperacion transaccionCobro);
	
	public boolean existenMediosPagoCalipso(ShvCobTransaccion transaccion);

	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoCalipso(ShvCobTransaccion transaccion);

	
	/**
	 * Takes usuario and observacion before the cobro, in the same order as the confirmation
	 * variant below.
	 */
	void aplicarCambiosEstadosSegunRespuestasDesapropiacion(String usuario, String observacion,ShvCobCobro cobro) throws NegocioExcepcion;

	public void aplicarCambiosEstadosSegunRespuestasConfirmacion(String usuario, String observacion, ShvCobCobro cobro) throws NegocioExcepcion ;

	/**
	 * indica si todas las mics estan confirmadas
	 * @param cobro
	 */
	public Boolean todasTransaccionesConfirmadas(ShvCobCobro cobro);

	public boolean existenMediosPagoMic(ShvCobTransaccion transaccion);

	/**
	 * Tracing only; declares no exceptions.
	 */
	public void tracearDatosProcesamientoTransaccion(Long idCobro,ShvCobTransaccionSinOperacion transaccion, boolean reintento);

	/**
	 * Per-transaction form of actualizarEstadoFacturaYMP; it needs no cobro.
	 */
	void actualizarEstadoFacturaYMPSinCobro(ShvCobTransaccionSinOperacion transaccion, EstadoFacturaMedioPagoEnum estado, SistemaEnum sistema, String usuario) throws NegocioExcepcion;

	/**
	 * indica si el cobro puede ser confirmado, es decir no contiene operaciones de facturas o mp en estado
	 * @param transaccion
	 */
	public Boolean contieneFacturaOMedioPagoMicEnProcesoDesapropiacion(ShvCobTransaccion transaccion);

	/**
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	public void informarAContabilidadScard(ShvCobCobro cobro) throws NegocioExcepcion;
	
	/**
	 * @param idCobro
	 * @param estadoNuevo
	 * @param usuario
	 */
	public void avanzarEstadoCobroImputacionManual(Long idCobro,  Estado estadoNuevo, String usuario) throws NegocioExcepcion;
	
	/**
	 * Metodo para saber si el cobro dado tiene para procesar transacciones con apliacion manual complementaria a la eleccion de facturas
	 * 
	 * @param idCobro
	 * @return boolean
	 */
	public boolean tieneTransaccionesConAplicacionManualPendienteDeProcesar(Long idCobro) throws NegocioExcepcion ;
	
	/**
	 * Metodo que cambia el estado de un cobro de imputacion manual
	 * 
	 * @param idCobro
	 * @param estadoNuevo
	 * @param usuario
	 */
	public void cambiarEstadoCobroImputacionManual(Long idCobro, Estado estadoNuevo, String usuario) throws NegocioExcepcion ;
	
	/**
	 * @param transaccionesNoConfirmadas, debe poseer el estado a cambiar en su
	 *            workFlow.estadoActual
	 * @throws NegocioExcepcion
	 */
	public void avanzarTransacciones(List<ShvCobTransaccionSinOperacion> transaccionesNoConfirmadas, EstadoTransaccionEnum estadoTransaccion) throws NegocioExcepcion;
	
	/**
	 * Metodo que desapropia todas las transacciones de un mismo grupo
	 * 
	 * @param idOperacion
	 * @param idCobro
	 * @param grupo
	 * @param usuario
	 * @param esCalipsoLocal
	 * @throws NegocioExcepcion
	 */
	public void desapropiarTransaccionesPorGrupo(Long idOperacion, Long idCobro, Long grupo, String usuario, boolean esCalipsoLocal) throws NegocioExcepcion;
	
	/**
	 * Metodo que elimina los medios de pago shiva para un determinado valor en un conjunto de transacciones
	 * 
	 * @param transaccionesNegativas
	 * @param idValor
	 */
	public void realizarReversionParcialMedioPagoValor(List<ShvCobTransaccionSinOperacion> transaccionesNegativas, Long idValor)  throws NegocioExcepcion;
	
	
	/**
	 * @param cobro
	 * @param estado
	 * @throws NegocioExcepcion
	 */
	public void evaluarEnvioMailYGenerarTarea(ShvCobCobro cobro, Estado estado) throws NegocioExcepcion;
	
	/**
	 * Metodo que realiza la reversion de los medios de pago shiva y confirma los medios de pago calipso de un cobro
	 * 
	 * @param cobro
	 * @param estado
	 * @throws NegocioExcepcion
	 */
	public void realizarReversionMedioPagoValor(ShvCobCobro cobro, Estado estado) throws NegocioExcepcion;
	
	/**
	 * @param cobro
	 * @param estado
	 * @throws NegocioExcepcion
	 */
	public void enviarMailyGenerarTarea(ShvCobCobro cobro, Estado estado) throws NegocioExcepcion;
	
	/**
	 * Metodo para enviar mail
	 * 
	 * @param subdestino
	 * @param asunto
	 * @param cuerpo
	 * @param remitente
	 * @param cobroId
	 * @param adjuntos
	 * @param idCobro
	 * @param estado 
	 */
	public void enviarMail(String subdestino, String asunto, String cuerpo, String remitente, Long cobroId,
			List<Adjunto> adjuntos, Long idCobro, Estado estado) throws NegocioExcepcion;
	
	/**
	 * 
	 * @param idOperacion
	 * @param grupo
	 * @param estado
	 * @param sociedad
	 * @param sistema
	 * @param idCobro
	 * @param importeTotalSaldoNegativo
	 * @throws NegocioExcepcion
	 */
	public void enviarMailyGenerarTareaImputacionManual(Long idOperacion, Long grupo, EstadoTransaccionEnum estado, SociedadEnum sociedad, SistemaEnum sistema,
			Long idCobro, BigDecimal importeTotalSaldoNegativo) throws NegocioExcepcion;
	
	/**
	 * Returns nothing and may raise PersistenciaExcepcion. calcularImporteParcialDelGrupo returns
	 * its amount instead.
	 */
	void calcularImporteParcial(ShvCobCobro cobro) throws PersistenciaExcepcion;

	/**
	 * Declares no checked exception and returns the amount as a BigDecimal.
	 */
	public BigDecimal calcularImporteParcialDelGrupo(List<ShvCobTransaccionSinOperacion> transacciones);

	public boolean hayMedioPagoComProveedoresOLiquidoProducto(ShvCobTransaccionSinOperacion transaccion);

	/**
	 * Returns a transaction; use the returned value in later steps.
	 */
	public ShvCobTransaccionSinOperacion verificarEstadoTransaccion(ShvCobTransaccionSinOperacion transaccion, String usuario)
			throws NegocioExcepcion, ReintentoExcepcion ;

	
	/**
	 * The forzar flag is passed through unchanged. The workflow, cobro id and user are all
	 * required inputs.
	 */
	public void avanzarCobroAErrorEnDesapropiacionParcial(ShvWfWorkflow workflow, Long cobroId, String usuario, boolean forzar) throws NegocioExcepcion;
	
}
