/*
 * Sends the MIC side of batch imputation and applies MIC's replies. Each send method builds a MIC
 * message, fills its header through cabecera and queues it with enviar, which throws
 * NegocioExcepcion when no monitor is set or queuing returns null. It then marks the documents or
 * the transaction as in process and moves the cobro's workflow to a pending-MIC state through
 * moverAPendienteMic. Every micRecepcion method funnels into recibir, which updates and saves the
 * transaction and moves the workflow from pending MIC to pending-to-process MIC;
 * pasarWorkflowPendienteProcesarMicAEnProceso then returns it to in process.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.JmsMonitorMensajeria;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicConfirmacionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDesapropiacionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleMedioPagoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicGeneracionCargosCreditoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicGeneracionCargosDebitoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCRespuestaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoRemanenteSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Lado MIC de la imputacion batch: arma y envia (por JmsMonitorMensajeria) los mensajes de
 * apropiacion, confirmacion, desapropiacion y cargos, recibe sus respuestas y mueve el workflow
 * del cobro entre los estados pendientes de MIC.
 */
public class CobroBatchSoporteImputacionMicServicioImpl implements ICobroBatchSoporteImputacionMicServicio {

	/**
	 * Fixed collector user written into every outgoing header by both cabecera overloads.
	 */
	private static final String USUARIO_COBRADOR = "SHIVA";

	@Autowired
	private ICobroDao cobroDao;
	@Autowired
	private IWorkflowCobros workflowCobros;
	@Autowired
	private IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private ICobroBatchSimulacionServicio cobroBatchSimulacionServicio;

	/**
	 * Set only through setJmsMonitorMensajeria, not autowired. While it is null, every enviar call
	 * throws NegocioExcepcion, so nothing that a send method does after enviar runs.
	 */
	private JmsMonitorMensajeria jmsMonitorMensajeria;

	/**
	 * A negative amount builds a credit-charge message with invocation $07; zero, positive or null
	 * builds a debit-charge message with $06. The charge detail comes from the persisted payment
	 * entity, because the simulation service's preparation takes that entity type. The payment is
	 * marked PENDIENTE/OK only after the message is queued.
	 */
	@Override
	public void generarCargoReintegroMic(ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion medioPago, ShvCobTratamientoDiferenciaSinOperacion tratamientoDif,
			ShvWfWorkflow workflow) throws NegocioExcepcion, ReintentoExcepcion {
		ShvCobTransaccionSinOperacion transaccion = medioPago.getTransaccion();
		// Example: importe -150.00 has signum -1, so it gives a credit message; 0 or 150.00 gives
		// a debit message.
		MicTransaccionGeneracionCargosDto mensaje = medioPago.getImporte() != null && medioPago.getImporte().signum() < 0
				? new MicGeneracionCargosCreditoDto() : new MicGeneracionCargosDebitoDto();
		cabecera(mensaje, transaccion, mensaje instanceof MicGeneracionCargosCreditoDto ? TipoInvocacionEnum.$07 : TipoInvocacionEnum.$06);
		// el detalle del cargo se arma con los datos completos del medio de pago (acuerdo, fechas, origen y leyendas)
		for (ShvCobMedioPago datos : buscarCobro(transaccion.getIdOperacion()).getTransaccionPorIdTransaccion(transaccion.getIdTransaccion()).getMediosPago()) {
			// Matches the persisted payment by id. If none matches, the message is still sent
			// without a detail set here. The cast assumes the match is the MIC next-invoice debit
			// subtype.
			if (medioPago.getIdMedioPago().equals(datos.getIdMedioPago())) {
				mensaje.setDetalleGeneracionCargos(cobroBatchSimulacionServicio.prepararSimulacionGeneracionCargosDebitoMic((ShvCobMedioPagoDebitoProximaFacturaMic) datos).getDetalleGeneracionCargos());
			}
		}
		enviar(mensaje);
		medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
		// With a null workflow only the in-memory payment state changes. Otherwise the move uses
		// the workflow's modifying user.
		if (workflow != null) {
			moverAPendienteMic(transaccion.getIdOperacion(), "Generacion de cargo MIC enviada", workflow.getUsuarioModificacion());
		}
	}

	@Override
	public void apropiacionMic(List<ShvCobMedioPagoSinOperacion> mediosPago, ShvCobFacturaSinOperacion factura, ShvCobTransaccionSinOperacion transaccion)
			throws NegocioExcepcion, ReintentoExcepcion {
		boolean hayMedios = mediosPago != null && !mediosPago.isEmpty();
		// Fallback order for the transaction: the explicit one, then the invoice's, then the first
		// payment's.
		ShvCobTransaccionSinOperacion trx = transaccion != null ? transaccion : factura != null ? factura.getTransaccion() : mediosPago.get(0).getTransaccion();
		MicTransaccionADCDto mensaje;
		// Invoice plus payments gives a debt-and-payment message, invoice alone a debt message,
		// payments alone a payment message. Neither present throws.
		if (factura != null && hayMedios) {
			mensaje = new MicApropiacionDeudaMPDto();
			cabecera(mensaje, trx, TipoInvocacionEnum.$03);
		} else if (factura != null) {
			mensaje = new MicApropiacionDeudaDto();
			cabecera(mensaje, trx, TipoInvocacionEnum.$01);
		} else if (hayMedios) {
			mensaje = new MicApropiacionMPDto();
			cabecera(mensaje, trx, TipoInvocacionEnum.$02);
		} else {
			throw new NegocioExcepcion("No hay factura ni medios de pago MIC para apropiar en " + trx.getOperacionTransaccionFormateado());
		}
		// Only a MIC invoice fills the invoice detail and is set PENDIENTE. With no invoice or a
		// non-MIC one, only the value date of the transaction's difference treatment is copied,
		// when there is a treatment.
		if (factura instanceof ShvCobFacturaMicSinOperacion) {
			mensaje.getDetalleFactura().setReferenciaFactura(((ShvCobFacturaMicSinOperacion) factura).getIdReferenciaFactura());
			mensaje.getDetalleFactura().setTipoOperacion(factura.getTipoPago());
			mensaje.getDetalleFactura().setImporte(factura.getImporteCobrar());
			mensaje.getDetalleFactura().setImporteBonificacionIntereses(factura.getImporteBonificacionIntereses());
			mensaje.getDetalleFactura().setAcuerdoFacturacionIntereses(factura.getAcuerdoTrasladoCargo());
			// Dates go out as AAAAMMDD text.
			mensaje.getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(factura.getFechaValor()));
			if (factura.getQueHacerConIntereses() != null) {
				mensaje.getDetalleFactura().setQueHacerConLosIntereses(factura.getQueHacerConIntereses().getCodigoMicSimulacion());
			}
			factura.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
		} else if (trx.getTratamientoDiferencia() != null) {
			mensaje.getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(trx.getTratamientoDiferencia().getFechaValor()));
		}
		if (hayMedios) {
			for (ShvCobMedioPagoSinOperacion medioPago : mediosPago) {
				MicDetalleMedioPagoDto detalle = new MicDetalleMedioPagoDto();
				// Remanente payments go as RT with their account. MIC payments with a reference go
				// as NC, with the reference's digits as the note number. Any other payment gets a
				// detail carrying only its amount.
				if (medioPago instanceof ShvCobMedioPagoRemanenteSinOperacion) {
					detalle.setTipoMedioPago(TipoMedioPagoEnum.RT);
					detalle.setCuentaRemanente(((ShvCobMedioPagoRemanenteSinOperacion) medioPago).getCuentaRemanente());
				} else if (medioPago instanceof ShvCobMedioPagoMicSinOperacion && medioPago.getReferencia() != null) {
					detalle.setTipoMedioPago(TipoMedioPagoEnum.NC);
					// Every non-digit is stripped before parsing, e.g. "A-123-45" becomes "12345"
					// and then 12345. A reference with no digits leaves an empty string, and
					// Long.valueOf throws NumberFormatException.
					detalle.setNumeroNC(Long.valueOf(medioPago.getReferencia().replaceAll("\\D", "")));
				}
				detalle.setImporteMedioPago(medioPago.getImporte());
				mensaje.getListaMediosPago().add(detalle);
				// Every listed payment is marked PENDIENTE, whatever its subtype.
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			}
		}
		// If queuing fails, the invoice and payments are already PENDIENTE in memory, but the
		// transaction state and the workflow are not touched.
		enviar(mensaje);
		trx.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_APROPIACION);
		// The workflow comment records the invocation description. The user is read from the batch
		// imputation parameter.
		moverAPendienteMic(trx.getIdOperacion(), "Apropiacion MIC enviada (" + mensaje.getTipoInvocacion().getDescripcion() + ")", usuarioBatch());
	}

	/**
	 * Sends one confirmation ($05) per destination and marks each transaction
	 * EN_PROCESO_CONFIRMACION before its message is queued. The whole cobro is then saved once and
	 * the workflow moves. A failure on any destination throws before the save: earlier
	 * destinations are already queued, but the cobro is not saved.
	 */
	@Override
	public void confirmacionMic(List<String> destinos, ShvCobCobro cobro, boolean reintento) throws NegocioExcepcion, ReintentoExcepcion {
		for (String destino : destinos) {
			ShvCobTransaccion transaccion = transaccionDeDestino(cobro, destino);
			MicConfirmacionDto mensaje = new MicConfirmacionDto();
			cabecera(mensaje, cobro, transaccion, TipoInvocacionEnum.$05);
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION);
			enviar(mensaje);
		}
		guardar(cobro);
		moverAPendienteMic(cobro.getOperacion().getIdOperacion(), (reintento ? "Reintento de " : "") + "confirmacion MIC enviada", usuarioBatch());
	}

	/**
	 * Same loop as confirmacionMic, with desapropiation ($04) messages and
	 * EN_PROCESO_DESAPROPIACION. idShiva only goes into the workflow comment.
	 */
	@Override
	public void desapropiacionMic(List<String> destinos, ShvCobCobro cobro, String idShiva) throws NegocioExcepcion, ReintentoExcepcion {
		for (String destino : destinos) {
			ShvCobTransaccion transaccion = transaccionDeDestino(cobro, destino);
			MicDesapropiacionDto mensaje = new MicDesapropiacionDto();
			cabecera(mensaje, cobro, transaccion, TipoInvocacionEnum.$04);
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION);
			enviar(mensaje);
		}
		guardar(cobro);
		moverAPendienteMic(cobro.getOperacion().getIdOperacion(), "Desapropiacion MIC enviada (" + idShiva + ")", usuarioBatch());
	}

	/**
	 * PENDIENTE_PROCESAR_MIC -> EN_PROCESO (o su variante de aplicacion externa). Los llamadores
	 * pasan el id de operacion del cobro.
	 */
	@Override
	public ShvWfWorkflow pasarWorkflowPendienteProcesarMicAEnProceso(Long idOperacion, TipoInvocacionEnum tipoInvocacion, String comentario, String usuario)
			throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobro(idOperacion);
		ShvWfWorkflow wf = cobro.getWorkflow();
		// A WorkflowExcepcion from a transition is rethrown as NegocioExcepcion, and the cobro is
		// not saved.
		try {
			Estado estado = wf.getEstado();
			// Three pending-to-process-MIC states are accepted, each with its own transition. Any
			// other state throws, unlike the earlier step, which only logs.
			if (Estado.COB_PEND_PROCESAR_MIC.equals(estado)) {
				wf = workflowCobros.registrarCobroPendienteProcesarMicAEnProceso(wf, comentario, usuario);
			} else if (Estado.COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_PROCESAR_MIC.equals(estado)) {
				wf = workflowCobros.registrarProcesoDeAplicacionExternaPendienteProcesarMICAEnProcesoDeAplicacionExterna(wf, comentario, usuario);
			} else if (Estado.COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_PROC_MIC.equals(estado)) {
				wf = workflowCobros.registrarConfirmacionManualEnProcesoApliExternaYPendienteProcesarMICAEnPendienteConfirmacionManualYEnProcesoApliExterna(wf, comentario, usuario);
			} else {
				throw new NegocioExcepcion("El cobro " + idOperacion + " no esta pendiente de procesar MIC (" + estado.descripcion() + ")");
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The transition returns the workflow to keep; it is set back on the cobro before saving.
		cobro.setWorkflow(wf);
		guardar(cobro);
		return wf;
	}

	/**
	 * The step before the previous one: the three pending-MIC states move to their
	 * pending-to-process-MIC counterparts.
	 */
	@Override
	public void pasarWorkflowPendienteMICAPendienteProcesarMic(Long idOperacion, TipoInvocacionEnum tipoInvocacion, String comentario, String usuario)
			throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobro(idOperacion);
		ShvWfWorkflow wf = cobro.getWorkflow();
		try {
			Estado estado = wf.getEstado();
			if (Estado.COB_PENDIENTE_MIC.equals(estado)) {
				wf = workflowCobros.registrarCobroDePendienteMicAPendienteProcesarMic(wf, comentario, usuario);
			} else if (Estado.COB_PROCESO_APLICACION_EXTERNA_Y_PENDIENTE_MIC.equals(estado)) {
				wf = workflowCobros.registrarProcesoDeAplicacionExternaPendienteMICAEnProcesoDeAplicacionExternaPendienteProcesarMIC(wf, comentario, usuario);
			} else if (Estado.COB_PEND_CONF_MANUAL_Y_PROCESO_APLICACION_EXTERNA_Y_PEND_MIC.equals(estado)) {
				wf = workflowCobros.registrarPendienteConfirmacionManualEnProcesoApliExternaPendienteMICAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteProcesarMIC(wf,
						comentario, usuario);
			} else {
				// A cobro in any other state is left unchanged and unsaved with only a warning, so
				// recibir completes even when the cobro is no longer waiting for MIC.
				Traza.advertencia(getClass(), "Respuesta MIC (" + tipoInvocacion + ") para el cobro " + idOperacion + " en estado " + estado.name());
				return;
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cobro.setWorkflow(wf);
		guardar(cobro);
	}

	/**
	 * Runs both steps in order: pending MIC, then pending to process MIC, then in process. If the
	 * first step finds no pending-MIC state it returns silently, and the second then throws unless
	 * the cobro is already pending to process MIC.
	 */
	@Override
	public void cambiarEstadoCobroPendienteMicAEnProceso(ShvCobCobro cobro, String comentario, TipoInvocacionEnum tipoInvocacion, String usuario) throws NegocioExcepcion {
		pasarWorkflowPendienteMICAPendienteProcesarMic(cobro.getOperacion().getIdOperacion(), tipoInvocacion, comentario, usuario);
		pasarWorkflowPendienteProcesarMicAEnProceso(cobro.getOperacion().getIdOperacion(), tipoInvocacion, comentario, usuario);
	}

	/**
	 * Wraps the DAO query and turns PersistenciaExcepcion into NegocioExcepcion.
	 */
	@Override
	public List<Long> listarCobrosPendientesProcesarMIC() throws NegocioExcepcion {
		try {
			return cobroDao.listarCobrosPendientesProcesarMIC();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The reception entry points differ only in three things: the service used to find the
	 * messaging record, whether the invoice (deuda) and/or MIC payments (medios) are updated, and
	 * the state set on success.
	 */
	@Override
	public void micRecepcionApropiacionDeuda(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_APROP_DEUDA, true, false, EstadoFacturaMedioPagoEnum.APROPIADA);
	}

	@Override
	public void micRecepcionApropiacionMedioPago(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_APROP_MP, false, true, EstadoFacturaMedioPagoEnum.APROPIADA);
	}

	@Override
	public void micRecepcionApropiacionDeudaMedioPago(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP, true, true, EstadoFacturaMedioPagoEnum.APROPIADA);
	}

	@Override
	public void micRecepcionDesapropiacion(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_DESAPROPIACION, true, true, EstadoFacturaMedioPagoEnum.DESAPROPIADA);
	}

	@Override
	public void micRecepcionConfirmacion(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_CONFIRMACION, true, true, EstadoFacturaMedioPagoEnum.CONFIRMADA);
	}

	/**
	 * The charge reply updates payments only, and looks up its record under the debit-charge
	 * service.
	 */
	@Override
	public void micRecepcionCargo(DTO respuesta) throws NegocioExcepcion {
		recibir(respuesta, MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO, false, true, EstadoFacturaMedioPagoEnum.APROPIADA);
	}

	@Override
	public List<Long> listarCobrosImpManualPendientesProcesarMIC() throws NegocioExcepcion {
		try {
			return cobroDao.listarCobrosImpManualPendientesProcesarMIC();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Queues a desapropiation for one transaction. Only once it is queued are the MIC invoice and
	 * MIC payments marked EN_PROCESO_DESAPROPIACION. Nothing is saved and the workflow does not
	 * move; desapropiarTransaccionesPorGrupo saves the transaction afterwards.
	 */
	@Override
	public void desapropiacionParcialMic(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
		MicDesapropiacionDto mensaje = new MicDesapropiacionDto();
		cabecera(mensaje, transaccion, TipoInvocacionEnum.$04);
		enviar(mensaje);
		if (transaccion.getFactura() instanceof ShvCobFacturaMicSinOperacion) {
			transaccion.getFactura().setEstado(EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION);
		}
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoMicSinOperacion) {
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION);
			}
		}
	}

	/**
	 * Aplica una respuesta de MIC a la transaccion: el resultado es el de la mensajeria registrada
	 * (REC_ERROR = error). Luego el cobro pasa a pendiente de procesar MIC.
	 */
	private void recibir(DTO respuesta, MensajeServicioEnum servicio, boolean deuda, boolean medios, EstadoFacturaMedioPagoEnum estadoOk) throws NegocioExcepcion {
		Long idOperacion;
		Integer idTransaccion;
		CobMensajeriaTransaccionDto mensajeria = null;
		// A messaging record carries both ids directly. An ADC reply carries
		// "idOperacion.idTransaccion" text plus a separate transaction id; the text before the
		// first dot is the operation, e.g. "4512.7" gives 4512. A plain MIC transaction DTO
		// carries both fields.
		if (respuesta instanceof CobMensajeriaTransaccionDto) {
			mensajeria = (CobMensajeriaTransaccionDto) respuesta;
			idOperacion = mensajeria.getIdOperacion();
			idTransaccion = mensajeria.getIdTransaccion();
		} else if (respuesta instanceof MicTransaccionADCRespuestaDto) {
			MicTransaccionADCRespuestaDto adc = (MicTransaccionADCRespuestaDto) respuesta;
			idOperacion = Long.valueOf(adc.getIdOperacionTransaccion().split("\\.")[0]);
			idTransaccion = adc.getIdTransaccion() == null ? null : adc.getIdTransaccion().intValue();
		} else if (respuesta instanceof MicTransaccionDto) {
			idOperacion = ((MicTransaccionDto) respuesta).getIdOperacion();
			idTransaccion = ((MicTransaccionDto) respuesta).getIdTransaccion();
		} else {
			throw new NegocioExcepcion("Respuesta MIC no reconocida: " + (respuesta == null ? "null" : respuesta.getClass().getSimpleName()));
		}
		// Other reply types are looked up in the messaging table by operation, transaction and
		// service. A missing record leaves mensajeria null.
		if (mensajeria == null) {
			DTO dto = mensajeriaTransaccionServicio.buscarMensajePorIdOperacionTransaccion(idOperacion, idTransaccion, servicio);
			mensajeria = dto instanceof CobMensajeriaTransaccionDto ? (CobMensajeriaTransaccionDto) dto : null;
		}
		// No record counts as success; only REC_ERROR is an error. So mensajeria is never null
		// when ok is false, which the error branches rely on.
		boolean ok = mensajeria == null || !MensajeEstadoEnum.REC_ERROR.equals(mensajeria.getEstado());
		try {
			// The transaction is looked up by transaction id alone.
			ShvCobTransaccionSinOperacion transaccion = cobroDao.buscarTransaccionSinOperacionPorIdTransaccion(idTransaccion);
			if (transaccion == null) {
				throw new NegocioExcepcion("No existe la transaccion " + idTransaccion + " de la operacion " + idOperacion);
			}
			EstadoFacturaMedioPagoEnum estado = ok ? estadoOk : EstadoFacturaMedioPagoEnum.ERROR;
			// Invoice updates apply only to MIC invoices, and only for replies that cover debt.
			if (deuda && transaccion.getFactura() instanceof ShvCobFacturaMicSinOperacion) {
				transaccion.getFactura().setEstado(estado);
				if (!ok) {
					transaccion.getFactura().setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					transaccion.getFactura().setMensajeEstado(mensajeria.getRespuestaRecibida());
				}
				// como en la apropiacion de Calipso, los medios de usuario (plan de pago, desistimiento) salvo las
				// compensaciones, el saldo a cobrar y el debito a la proxima factura (lo apropia la respuesta de su
				// cargo) toman el estado de la factura apropiada
				for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
					// User payments follow the invoice only when the success state is APROPIADA,
					// and then they take the same estado, which is ERROR on a failed reply.
					// Payment types are compared by description.
					if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(estadoOk) && medioPago instanceof ShvCobMedioPagoUsuarioSinOperacion
							&& !(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion)
							&& !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getDescripcion().equals(medioPago.getTipoMedioPago().getDescripcion())
							&& !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getDescripcion().equals(medioPago.getTipoMedioPago().getDescripcion())
							&& !TipoMedioPagoEnum.SALDO_A_COBRAR.getDescripcion().equals(medioPago.getTipoMedioPago().getDescripcion())) {
						medioPago.setEstado(estado);
					}
				}
			}
			// MIC payments and MIC next-invoice debits take the state; payments of other systems
			// are untouched.
			if (medios) {
				for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
					if (medioPago instanceof ShvCobMedioPagoMicSinOperacion || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion) {
						medioPago.setEstado(estado);
					}
				}
			}
			// Error mapping: confirmation gives ERROR_CONFIRMACION and desapropiation gives
			// ERROR_DESAPROPIACION. Other errors map by scope: debt and payments give
			// ERROR_MEDIO_PAGO_DEUDA, debt only ERROR_DEUDA, payments only ERROR_MEDIO_PAGO. On
			// success, only a confirmation changes the transaction state.
			if (!ok) {
				transaccion.setEstadoProcesamiento(MensajeServicioEnum.MIC_CONFIRMACION.equals(servicio) ? EstadoTransaccionEnum.ERROR_CONFIRMACION
						: MensajeServicioEnum.MIC_DESAPROPIACION.equals(servicio) ? EstadoTransaccionEnum.ERROR_DESAPROPIACION
						: deuda && medios ? EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA : deuda ? EstadoTransaccionEnum.ERROR_DEUDA : EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
			} else if (MensajeServicioEnum.MIC_CONFIRMACION.equals(servicio)) {
				transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.CONFIRMADA);
			}
			cobroDao.guardarTransaccionSinOperacion(transaccion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The record becomes COMPLETADO only on success; an error record keeps REC_ERROR.
		if (mensajeria != null && ok) {
			mensajeria.setEstado(MensajeEstadoEnum.COMPLETADO);
			mensajeriaTransaccionServicio.modificar(mensajeria);
		}
		// The workflow moves on errors too, so the cobro leaves pending MIC either way. The
		// comment names the service and OK or error.
		pasarWorkflowPendienteMICAPendienteProcesarMic(idOperacion, null, "Respuesta MIC " + servicio + (ok ? " OK" : " con error"), usuarioRecepcion());
	}

	/**
	 * Three in-process states move to their pending-MIC counterparts. In any other state the
	 * method returns without change or save, so a send never fails because of the workflow state.
	 */
	private void moverAPendienteMic(Long idOperacion, String comentario, String usuario) throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobro(idOperacion);
		ShvWfWorkflow wf = cobro.getWorkflow();
		try {
			Estado estado = wf.getEstado();
			if (Estado.COB_PROCESO.equals(estado)) {
				wf = workflowCobros.registrarCobroDeEnProcesoAPendienteMic(wf, comentario, usuario);
			} else if (Estado.COB_PROCESO_APLICACION_EXTERNA.equals(estado)) {
				wf = workflowCobros.registrarProcesoDeAplicacionExternaAEnProcesoAplicacionExternaConRtaPendienteMIC(wf, comentario, usuario);
			} else if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA.equals(estado)) {
				wf = workflowCobros.registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManualEnProcesoApliExternaPendienteMIC(wf, comentario,
						usuario);
			} else {
				return;
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cobro.setWorkflow(wf);
		guardar(cobro);
	}

	/**
	 * Header from a SinOperacion transaction: ids and number come from the transaction, plus
	 * execution mode NO and the fixed collector user.
	 */
	private void cabecera(MicTransaccionDto mensaje, ShvCobTransaccionSinOperacion transaccion, TipoInvocacionEnum tipo) {
		mensaje.setIdOperacion(transaccion.getIdOperacion());
		mensaje.setIdTransaccion(transaccion.getIdTransaccion());
		mensaje.setNumeroTransaccion(transaccion.getNumeroTransaccion());
		mensaje.setTipoInvocacion(tipo);
		mensaje.setModoEjecucion(SiNoEnum.NO);
		mensaje.setUsuarioCobrador(USUARIO_COBRADOR);
	}

	/**
	 * Overload for loaded cobros: the operation id comes from the cobro, and the fictitious
	 * transaction number is also set.
	 */
	private void cabecera(MicTransaccionDto mensaje, ShvCobCobro cobro, ShvCobTransaccion transaccion, TipoInvocacionEnum tipo) {
		mensaje.setIdOperacion(cobro.getOperacion().getIdOperacion());
		mensaje.setIdTransaccion(transaccion.getIdTransaccion());
		mensaje.setNumeroTransaccion(transaccion.getNumeroTransaccion());
		mensaje.setNumeroTransaccionFicticio(transaccion.getNumeroTransaccionFicticio());
		mensaje.setTipoInvocacion(tipo);
		mensaje.setModoEjecucion(SiNoEnum.NO);
		mensaje.setUsuarioCobrador(USUARIO_COBRADOR);
	}

	/**
	 * A null return from enviarMensaje is treated as not queued.
	 */
	private void enviar(MicTransaccionDto mensaje) throws NegocioExcepcion {
		if (jmsMonitorMensajeria == null || jmsMonitorMensajeria.enviarMensaje(mensaje) == null) {
			throw new NegocioExcepcion("No se pudo encolar el mensaje MIC " + mensaje.getServicio() + " de la operacion " + mensaje.getIdOperacion());
		}
	}

	/**
	 * Los destinos llegan como "idOperacion.idTransaccion".
	 */
	private ShvCobTransaccion transaccionDeDestino(ShvCobCobro cobro, String destino) throws NegocioExcepcion {
		// Only the last dot-separated part is used, so "4512.7" and "7" both pick transaction 7. A
		// non-numeric part throws NumberFormatException.
		String[] partes = destino.split("\\.");
		ShvCobTransaccion transaccion = cobro.getTransaccionPorIdTransaccion(Integer.valueOf(partes[partes.length - 1].trim()));
		if (transaccion == null) {
			throw new NegocioExcepcion("El destino " + destino + " no pertenece al cobro " + cobro.getIdCobro());
		}
		return transaccion;
	}

	/**
	 * A missing cobro and a persistence error both surface as NegocioExcepcion.
	 */
	private ShvCobCobro buscarCobro(Long idOperacion) throws NegocioExcepcion {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);
			if (Validaciones.isObjectNull(cobro)) {
				throw new NegocioExcepcion("No existe el cobro de la operacion " + idOperacion);
			}
			return cobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void guardar(ShvCobCobro cobro) throws NegocioExcepcion {
		try {
			cobroDao.modificar(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The users are read from parameters on each call: the imputation user for sends and the
	 * reception user for replies.
	 */
	private String usuarioBatch() throws NegocioExcepcion {
		return parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");
	}

	private String usuarioRecepcion() throws NegocioExcepcion {
		return parametroServicio.getValorTexto("usuario.batch.cobros.recepcion.id");
	}

	/**
	 * The only way the monitor is provided; until it is called, enviar always throws.
	 */
	public void setJmsMonitorMensajeria(JmsMonitorMensajeria jmsMonitorMensajeria) {
		this.jmsMonitorMensajeria = jmsMonitorMensajeria;
	}
}
