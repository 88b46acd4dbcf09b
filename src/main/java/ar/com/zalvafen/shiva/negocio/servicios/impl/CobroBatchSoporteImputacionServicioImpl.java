/*
 * Supports the batch imputation by keeping states in step across transactions, invoices and
 * payments. puedeEnviarMensaje gates each outgoing message on the messaging table and a retry
 * limit. verificarEstadoTransaccion folds document states into a transaction state, and
 * verificarEstadoCobro folds transaction states into the cobro's workflow; when everything is
 * apropiated it confirms in Calipso and then MIC. Desapropiation and reversal methods return Shiva
 * value balances and move Calipso and MIC documents through desapropiation states. Error states
 * end in a task with mail for the cobro's analyst.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Soporte de la imputacion batch de cobros: estados de transacciones, facturas y medios de pago,
 * control de reintentos de mensajeria, apropiacion de valores Shiva, mails y tareas.
 */
public class CobroBatchSoporteImputacionServicioImpl implements ICobroBatchSoporteImputacionServicio {

	@Autowired
	private ICobroDao cobroDao;
	/**
	 * Used only to find the analyst of the cobro in edition with the same id.
	 */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;
	@Autowired
	private IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;
	/**
	 * Calipso calls answer synchronously with a result text that is compared with
	 * TipoResultadoEnum.OK.getDescripcionCalipso().
	 */
	@Autowired
	private ICobroBatchSoporteImputacionCalipsoServicio cobroBatchSoporteImputacionCalipsoServicio;
	/**
	 * MIC side, used for charges, confirmations and partial desapropiations.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionMicServicio cobroBatchSoporteImputacionMicServicio;
	@Autowired
	private ICobroBatchSimulacionServicio cobroBatchSimulacionServicio;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IScardServicio scardServicio;
	@Autowired
	private ITareaServicio tareaServicio;
	@Autowired
	private MailServicio mailServicio;
	@Autowired
	private IWorkflowCobros workflowCobros;

	/**
	 * Los llamadores pasan id de operacion, id y numero de transaccion. Un mensaje ya procesado no
	 * se reenvia; uno enviado sin respuesta que supero el limite de reintentos corta con
	 * ReintentoExcepcion.
	 */
	@Override
	public boolean puedeEnviarMensaje(Long idOperacion, Integer idTransaccion, Integer numeroTransaccion, SistemaEnum sistema,
			TipoInvocacionEnum tipoInvocacion) throws NegocioExcepcion, ReintentoExcepcion {
		// Systems or invocations without a service (null) are always allowed and leave no record.
		MensajeServicioEnum servicio = getMensajeServicio(sistema, tipoInvocacion);
		if (servicio == null) {
			return true;
		}
		// An already processed message returns false, so the caller skips sending.
		if (mensajeriaTransaccionServicio.mensajeAnteriormenteProcesado(idOperacion, idTransaccion, servicio)) {
			Traza.advertencia(getClass(), "Mensaje " + servicio + " ya procesado para " + idOperacion + "." + numeroTransaccion);
			return false;
		}
		// An existing record means a retry. Example with a limit of 3: a record at 2 retries goes
		// to 3 and is sent; one already at 3 throws ReintentoExcepcion. A null count reads as 0.
		DTO previo = mensajeriaTransaccionServicio.buscarMensajePorIdOperacionTransaccion(idOperacion, idTransaccion, servicio);
		if (previo instanceof CobMensajeriaTransaccionDto) {
			CobMensajeriaTransaccionDto mensaje = (CobMensajeriaTransaccionDto) previo;
			int limite = parametroServicio.getValorNumerico("cantidad.reintentos.msg").intValue();
			int reintentos = mensaje.getCantReintentos() == null ? 0 : mensaje.getCantReintentos();
			if (reintentos >= limite) {
				throw new ReintentoExcepcion(idOperacion, idTransaccion, sistema, tipoInvocacion,
						"Se supero la cantidad de reintentos (" + limite + ") del mensaje " + servicio);
			}
			// The retry is recorded as EN_PROCESO with a new send date before the caller sends.
			mensaje.setCantReintentos(reintentos + 1);
			mensaje.setEstado(MensajeEstadoEnum.EN_PROCESO);
			mensaje.setFechaEnvio(new Date());
			mensajeriaTransaccionServicio.modificar(mensaje);
			return true;
		}
		// First send: a new record with 0 retries is created through crearTransaccionPropia.
		CobMensajeriaTransaccionDto nuevo = new CobMensajeriaTransaccionDto();
		nuevo.setIdOperacion(idOperacion);
		nuevo.setIdTransaccion(idTransaccion);
		nuevo.setServicio(servicio);
		nuevo.setEstado(MensajeEstadoEnum.EN_PROCESO);
		nuevo.setFechaAlta(new Date());
		nuevo.setFechaEnvio(new Date());
		nuevo.setCantReintentos(0);
		mensajeriaTransaccionServicio.crearTransaccionPropia(nuevo);
		return true;
	}

	/**
	 * Las notas de credito y ctas apropiadas en Calipso tambien deben reflejarse en Deimos: si
	 * alguno de los documentos fue migrado a Deimos la transaccion queda en error y se corta.
	 */
	@Override
	public boolean apropiacionDeimos(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
		// Payments are checked before the invoice. The first migrated, apropiated document found
		// is set to ERROR and the method returns true, leaving the rest as they are. It returns
		// false when no migrated document is apropiated.
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum.SI.equals(medioPago.getMigradoDeimos())
					&& EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())) {
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
				medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
				medioPago.setMensajeEstado("Documento migrado a Deimos: debe desapropiarse antes de imputar");
				transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
				return true;
			}
		}
		ShvCobFacturaSinOperacion factura = transaccion.getFactura();
		if (factura != null && ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum.SI.equals(factura.getMigradoDeimos())
				&& EstadoFacturaMedioPagoEnum.APROPIADA.equals(factura.getEstado())) {
			factura.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
			factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
			factura.setMensajeEstado("Documento migrado a Deimos: debe desapropiarse antes de imputar");
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_DEUDA);
			return true;
		}
		return false;
	}

	@Override
	public MensajeServicioEnum getMensajeServicio(SistemaEnum sistemaReceptor, TipoInvocacionEnum tipoInvocacion) throws NegocioExcepcion {
		boolean mic = SistemaEnum.MIC.equals(sistemaReceptor);
		boolean calipso = SistemaEnum.CALIPSO.equals(sistemaReceptor);
		// Outside MIC and Calipso, only SAP with $12 or $13 maps to a service. Anything else,
		// including a null system, returns null.
		if (!mic && !calipso) {
			return SistemaEnum.SAP.equals(sistemaReceptor) && TipoInvocacionEnum.$12.equals(tipoInvocacion) ? MensajeServicioEnum.SAP_REGISTRAR_COMPENSACION
					: SistemaEnum.SAP.equals(sistemaReceptor) && TipoInvocacionEnum.$13.equals(tipoInvocacion) ? MensajeServicioEnum.SAP_CONSULTAR_PROVEEDOR : null;
		}
		// For MIC and Calipso each invocation maps to that system's service. $09 exists only for
		// MIC (Calipso gets null), and unlisted invocations throw.
		switch (tipoInvocacion) {
		case $01: return mic ? MensajeServicioEnum.MIC_APROP_DEUDA : MensajeServicioEnum.CLP_APROP_DEUDA;
		case $02: return mic ? MensajeServicioEnum.MIC_APROP_MP : MensajeServicioEnum.CLP_APROP_MP;
		case $03: return mic ? MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP : MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP;
		case $04: return mic ? MensajeServicioEnum.MIC_DESAPROPIACION : MensajeServicioEnum.CLP_DESAPROPIACION;
		case $05: return mic ? MensajeServicioEnum.MIC_CONFIRMACION : MensajeServicioEnum.CLP_CONFIRMACION;
		case $06: return mic ? MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO : MensajeServicioEnum.CLP_GENERACION_CARGO_DEBITO;
		case $07: return mic ? MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO : MensajeServicioEnum.CLP_GENERACION_CARGO_CREDITO;
		case $08: return mic ? MensajeServicioEnum.MIC_GENERACION_CARGO_INTERES : MensajeServicioEnum.CLP_GENERACION_CARGO_INTERES;
		case $09: return mic ? MensajeServicioEnum.MIC_DESCOBRO : null;
		default: throw new NegocioExcepcion("Tipo de invocacion " + tipoInvocacion + " sin servicio para " + sistemaReceptor);
		}
	}

	/**
	 * Only next-invoice debits still PENDIENTE are charged: MIC ones are queued through the MIC
	 * service, Calipso ones are sent with an entrada built here. When a workflow is given, the
	 * transaction state is then recomputed by verificarEstadoTransaccion; without one the
	 * transaction is returned unchanged.
	 */
	@Override
	public ShvCobTransaccionSinOperacion generarCargosOReintegro(ShvCobTransaccionSinOperacion transaccion, ShvWfWorkflow workflow)
			throws NegocioExcepcion, ReintentoExcepcion {
		ShvCobTratamientoDiferenciaSinOperacion tratamiento = transaccion.getTratamientoDiferencia();
		for (ShvCobMedioPagoSinOperacion medioPago : listarMediosPagoProxFactura(transaccion, null)) {
			if (!EstadoFacturaMedioPagoEnum.PENDIENTE.equals(medioPago.getEstado())) {
				continue;
			}
			if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion) {
				cobroBatchSoporteImputacionMicServicio.generarCargoReintegroMic((ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion) medioPago, tratamiento, workflow);
			} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion) {
				// el cargo de debito se arma con los datos completos del medio de pago; su resultado queda en el medio de pago
				try {
					// The full cobro is reloaded for each Calipso debit to reach the persisted
					// payment entity.
					for (ShvCobMedioPago datos : cobroDao.buscarCobroPorIdOperacion(transaccion.getIdOperacion())
							.getTransaccionPorIdTransaccion(transaccion.getIdTransaccion()).getMediosPago()) {
						if (medioPago.getIdMedioPago().equals(datos.getIdMedioPago())) {
							ShvCobMedioPagoDebitoProximaFacturaCalipso debito = (ShvCobMedioPagoDebitoProximaFacturaCalipso) datos;
							// The simulation input becomes a real charge: debit-charge message
							// type, operation mode NO, and the mora type from the interest
							// choice's Calipso code (null when there is no choice).
							EntradaCalipsoCargosWS entrada = cobroBatchSimulacionServicio.prepararSimulacionGeneracionCargosDebitoCalipso(debito);
							entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_DEBITO);
							entrada.setModoOperacion(SiNoEnum.NO);
							entrada.getDetalleCargo().setTipoMora(debito.getQueHacerConIntereses() == null ? null
									: TipoMoraEnum.getEnumByName(debito.getQueHacerConIntereses().getCodigoCalipsoApropiacion()));
							cobroBatchSoporteImputacionCalipsoServicio.generarCargoReintegroCalipso(
									(ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion) medioPago, tratamiento, entrada);
						}
					}
				} catch (PersistenciaExcepcion e) {
					throw new NegocioExcepcion(e.getMessage(), e);
				}
			}
		}
		if (!Validaciones.isObjectNull(workflow)) {
			transaccion = verificarEstadoTransaccion(transaccion, workflow.getUsuarioModificacion());
		}
		return transaccion;
	}

	/**
	 * A null reply or a reply without a result counts as success. Any result text other than "OK"
	 * (ignoring case) marks the payment ERROR with Calipso's error description. A null result
	 * becomes "null" through String.valueOf and so is an error.
	 */
	@Override
	public void setearEstadoMedioPago(ShvCobMedioPagoSinOperacion medioPago, DetalleCTAoNotaCredito respuesta, Long idOperacion) {
		if (respuesta != null && respuesta.getResultadoApropiacion() != null
				&& !"OK".equalsIgnoreCase(String.valueOf(respuesta.getResultadoApropiacion().getResultado()))) {
			medioPago.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
			medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
			medioPago.setMensajeEstado(respuesta.getResultadoApropiacion().getDescripcionError());
		} else {
			medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
			medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
			medioPago.setMensajeEstado(null);
		}
		Traza.advertencia(getClass(), "Medio de pago " + medioPago.getIdMedioPago() + " de la operacion " + idOperacion + " en estado " + medioPago.getEstado());
	}

	/**
	 * Removes DIFERENCIA_DE_CAMBIO_SIM transactions from the operation's list and deletes each one
	 * by id, then saves the cobro and returns what modificar returns. With nothing to remove, the
	 * cobro is returned without a save.
	 */
	@Override
	public ShvCobCobro eliminarTransaccionesEnEstadoDiferenciaDeCambioSim(ShvCobCobro cobro) throws NegocioExcepcion {
		try {
			List<ShvCobTransaccion> aBorrar = new ArrayList<ShvCobTransaccion>();
			for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
				if (EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM.equals(transaccion.getEstadoProcesamiento())) {
					aBorrar.add(transaccion);
				}
			}
			if (aBorrar.isEmpty()) {
				return cobro;
			}
			cobro.getOperacion().getTransacciones().removeAll(aBorrar);
			for (ShvCobTransaccion transaccion : aBorrar) {
				cobroDao.borrarTransaccion(transaccion.getIdTransaccion());
			}
			return cobroDao.modificar(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Gives the destination a new set of clients, copied by legacy client id and pointing to the
	 * destination; no other client field is copied. If either side is not a user payment, the
	 * destination is returned untouched.
	 */
	@Override
	public ShvCobMedioPago clonarListaDeClientesMedioPagoUsuario(ShvCobMedioPago destino, ShvCobMedioPago origen) throws Exception {
		if (destino instanceof ShvCobMedioPagoUsuario && origen instanceof ShvCobMedioPagoUsuario) {
			ShvCobMedioPagoUsuario usuarioDestino = (ShvCobMedioPagoUsuario) destino;
			usuarioDestino.setListaMedioPagoClientes(new HashSet<ShvCobMedioPagoCliente>());
			for (ShvCobMedioPagoCliente cliente : ((ShvCobMedioPagoUsuario) origen).getListaMedioPagoClientes()) {
				ShvCobMedioPagoCliente copia = new ShvCobMedioPagoCliente();
				copia.setIdClienteLegado(cliente.getIdClienteLegado());
				copia.setMedioPagoUsuario(usuarioDestino);
				usuarioDestino.getListaMedioPagoClientes().add(copia);
			}
		}
		return destino;
	}

	/**
	 * Next-invoice debits are excluded. Membership is decided by SinOperacion subtype for Calipso
	 * and MIC, otherwise by sistemaOrigen.
	 */
	@Override
	public List<ShvCobMedioPagoSinOperacion> listarMediosPago(ShvCobTransaccionSinOperacion transaccion, SistemaEnum sistema) {
		List<ShvCobMedioPagoSinOperacion> lista = new ArrayList<ShvCobMedioPagoSinOperacion>();
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (!esProximaFactura(medioPago) && perteneceASistema(medioPago, sistema)) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	/**
	 * Apropia los valores Shiva usados como medio de pago: descuenta el importe del saldo disponible
	 * del valor. Un saldo insuficiente deja el medio en error sin cortar el batch.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void apropiacionShiva(List<ShvCobMedioPagoSinOperacion> mediosPago, ShvCobTransaccionSinOperacion transaccion, String usuario)
			throws NegocioExcepcion, ReintentoExcepcion {
		// Runs in a Spring transaction rolled back on any exception. The insufficient-balance path
		// does not throw, so deductions already made for other payments stay.
		ShvCobCobro cobro = null;
		boolean error = false;
		for (ShvCobMedioPagoSinOperacion medioPago : mediosPago) {
			// Only PENDIENTE payments are processed. The cobro is loaded once, at the first such
			// payment.
			if (!EstadoFacturaMedioPagoEnum.PENDIENTE.equals(medioPago.getEstado())) {
				continue;
			}
			if (cobro == null) {
				cobro = buscarCobroDeOperacion(transaccion.getIdOperacion());
			}
			ShvCobMedioPago medioCompleto = cobro.getMedioPagoPorIdMedioPago(medioPago.getIdMedioPago());
			// A payment whose full entity is not a Shiva value is just marked APROPIADA.
			if (!(medioCompleto instanceof ShvCobMedioPagoShiva)) {
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
				continue;
			}
			Long idValor = ((ShvCobMedioPagoShiva) medioCompleto).getIdValor();
			ShvValValorSimplificado valor = valorServicio.buscarValorSimplificado(idValor);
			// Example: a balance of 1000 with importe 1200 gives ERROR and the loop continues; a
			// balance of 1000 with importe 400 saves a balance of 600 and marks the payment
			// APROPIADA. A missing value or null balance is also an error.
			if (valor == null || valor.getSaldoDisponible() == null || valor.getSaldoDisponible().compareTo(medioPago.getImporte()) < 0) {
				medioPago.setEstado(EstadoFacturaMedioPagoEnum.ERROR);
				medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
				medioPago.setMensajeEstado("El valor " + idValor + " no tiene saldo disponible suficiente");
				error = true;
				continue;
			}
			valor.setSaldoDisponible(valor.getSaldoDisponible().subtract(medioPago.getImporte()));
			valorServicio.actualizarValorSimplificado(valor);
			medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
			medioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
			medioPago.setMensajeEstado(null);
		}
		// Any error sets ERROR_MEDIO_PAGO on the transaction; a clean run leaves the transaction
		// state as it was.
		if (error) {
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
		}
		Traza.advertencia(getClass(), "Apropiacion Shiva de la transaccion " + transaccion.getOperacionTransaccionFormateado() + " por " + usuario
				+ (error ? " con error" : " ok"));
	}

	/**
	 * Los llamadores pasan el id de la transaccion (texto) como primer argumento.
	 */
	@Override
	public void actualizarEstadoTransaccion(String idTransaccion, ShvCobCobro cobro, EstadoTransaccionEnum estado) throws PersistenciaExcepcion {
		// The text id is trimmed and parsed, and a non-numeric id throws NumberFormatException. An
		// unknown transaction is ignored; otherwise only the transaction is saved.
		ShvCobTransaccion transaccion = cobro.getTransaccionPorIdTransaccion(Integer.valueOf(idTransaccion.trim()));
		if (transaccion != null) {
			transaccion.setEstadoProcesamiento(estado);
			cobroDao.guardarTransaccion(transaccion);
		}
	}

	@Override
	public List<ShvCobMedioPagoSinOperacion> listarMediosPagoProxFactura(ShvCobTransaccionSinOperacion transaccion, SistemaEnum sistema) {
		List<ShvCobMedioPagoSinOperacion> lista = new ArrayList<ShvCobMedioPagoSinOperacion>();
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (esProximaFactura(medioPago) && (sistema == null || perteneceASistema(medioPago, sistema))) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	@Override
	public List<ShvCobMedioPago> listarMediosPagoProxFactura(ShvCobTransaccion origen, SistemaEnum sistema) {
		List<ShvCobMedioPago> lista = new ArrayList<ShvCobMedioPago>();
		for (ShvCobMedioPago medioPago : origen.getMediosPago()) {
			if (esProximaFactura(medioPago) && (sistema == null || sistema.equals(medioPago.getSistemaOrigen())
					|| SistemaEnum.CALIPSO.equals(sistema) && medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso
					|| SistemaEnum.MIC.equals(sistema) && medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic)) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	@Override
	public List<ShvCobMedioPago> listarMediosPago(ShvCobTransaccion transaccion, SistemaEnum sistema) {
		List<ShvCobMedioPago> lista = new ArrayList<ShvCobMedioPago>();
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (esProximaFactura(medioPago)) {
				continue;
			}
			boolean pertenece = SistemaEnum.CALIPSO.equals(sistema) ? medioPago instanceof ShvCobMedioPagoCalipso
					: SistemaEnum.MIC.equals(sistema) ? medioPago instanceof ShvCobMedioPagoMic
					: SistemaEnum.SHIVA.equals(sistema) ? medioPago instanceof ShvCobMedioPagoShiva
					: SistemaEnum.USUARIO.equals(sistema) ? medioPago instanceof ShvCobMedioPagoUsuario
					: sistema.equals(medioPago.getSistemaOrigen());
			if (pertenece) {
				lista.add(medioPago);
			}
		}
		return lista;
	}

	/**
	 * Los llamadores pasan el id de la transaccion (texto) en el lugar del usuario.
	 */
	@Override
	public void actualizarEstadoFacturaYMP(ShvCobCobro cobro, String idTransaccion, EstadoFacturaMedioPagoEnum estado, SistemaEnum sistema, String observacion)
			throws NegocioExcepcion {
		// Only the invoice and payments (not next-invoice debits) of the given system change.
		// observacion replaces the message only when it is not null. Only the transaction is
		// saved.
		try {
			ShvCobTransaccion transaccion = cobro.getTransaccionPorIdTransaccion(Integer.valueOf(idTransaccion.trim()));
			if (transaccion == null) {
				return;
			}
			ShvCobFactura factura = transaccion.getFactura();
			if (factura != null && sistema.equals(factura.getSistemaOrigen())) {
				factura.setEstado(estado);
				if (observacion != null) {
					factura.setMensajeEstado(observacion);
				}
			}
			for (ShvCobMedioPago medioPago : listarMediosPago(transaccion, sistema)) {
				medioPago.setEstado(estado);
				if (observacion != null) {
					medioPago.setMensajeEstado(observacion);
				}
			}
			cobroDao.guardarTransaccion(transaccion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoCalipso(ShvCobTransaccionSinOperacion transaccion) {
		// All three use estadoComun: ERROR wins, then PENDIENTE, otherwise the first payment's
		// state. With no payments the result is null.
		return estadoComun(listarMediosPago(transaccion, SistemaEnum.CALIPSO));
	}

	@Override
	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoShiva(ShvCobTransaccionSinOperacion transaccion) {
		return estadoComun(listarMediosPago(transaccion, SistemaEnum.SHIVA));
	}

	@Override
	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoMIC(ShvCobTransaccionSinOperacion transaccion) {
		return estadoComun(listarMediosPago(transaccion, SistemaEnum.MIC));
	}

	@Override
	public boolean existenMediosPagoCalipso(ShvCobTransaccionSinOperacion transaccion) {
		return !listarMediosPago(transaccion, SistemaEnum.CALIPSO).isEmpty();
	}

	@Override
	public boolean existenMediosPagoMic(ShvCobTransaccionSinOperacion transaccion) {
		return !listarMediosPago(transaccion, SistemaEnum.MIC).isEmpty();
	}

	/**
	 * Lleva el cobro al estado que resulta de sus transacciones: todas confirmadas -> cobrado,
	 * alguna en error de apropiacion -> error en apropiacion, otro error -> error en cobro.
	 */
	@Override
	public void verificarEstadoCobro(ShvCobCobro cobro, String idUsuario, boolean explicitamente) throws NegocioExcepcion, ReintentoExcepcion {
		List<ShvCobTransaccion> transacciones = cobro.getTransaccionesOrdenadas();
		boolean hayError = false;
		boolean hayPendiente = false;
		for (ShvCobTransaccion transaccion : transacciones) {
			EstadoTransaccionEnum estado = transaccion.getEstadoProcesamiento();
			// An error state sets hayError. Any state that is neither CONFIRMADA nor
			// DIFERENCIA_DE_CAMBIO counts as pending.
			if (EstadoTransaccionEnum.listarEstadosError().contains(estado)) {
				hayError = true;
			} else if (!EstadoTransaccionEnum.CONFIRMADA.equals(estado) && !EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(estado)) {
				hayPendiente = true;
			}
		}
		// With no error, some pending and every pending transaction apropiated, confirmations are
		// sent instead of a workflow change. The final state then comes from the confirmation
		// results.
		if (!hayError && hayPendiente && todasApropiadasOConfirmadas(transacciones)) {
			enviarConfirmaciones(cobro, transacciones, idUsuario);
			return;
		}
		Estado destino = null;
		if (hayError) {
			// Example: one ERROR_DEUDA and one CONFIRMADA give COB_ERROR_APROPIACION; an error
			// state outside the four apropiation errors gives COB_ERROR_COBRO. With no error and a
			// non-apropiated pending transaction, destino stays null and nothing changes.
			destino = verificarErrorEnApropiacion(transacciones) ? Estado.COB_ERROR_APROPIACION : Estado.COB_ERROR_COBRO;
		} else if (!hayPendiente) {
			destino = Estado.COB_COBRADO;
		}
		// Nothing happens when the cobro is already in the target state. Reaching COB_COBRADO
		// raises mail and task only when explicitamente is set; error states always raise them.
		if (destino != null && !destino.equals(cobro.getWorkflow().getEstado())) {
			cobroBatchServicio.cambiarEstadoCobro(cobro, destino, idUsuario);
			if (explicitamente || !Estado.COB_COBRADO.equals(destino)) {
				evaluarEnvioMailYGenerarTarea(cobro, destino);
			}
		}
	}

	private boolean todasApropiadasOConfirmadas(List<ShvCobTransaccion> transacciones) {
		for (ShvCobTransaccion transaccion : transacciones) {
			if (!esApropiada(transaccion) && !EstadoTransaccionEnum.CONFIRMADA.equals(transaccion.getEstadoProcesamiento())
					&& !EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(transaccion.getEstadoProcesamiento())) {
				return false;
			}
		}
		return true;
	}

	private boolean esApropiada(ShvCobTransaccion transaccion) {
		// la aplicacion manual confirmada por el referente (sin compensacion en SAP) se confirma como las apropiadas
		return EstadoTransaccionEnum.APROPIADA.equals(transaccion.getEstadoProcesamiento())
				|| EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento())
				|| EstadoTransaccionEnum.APL_MANUAL_APROBADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento());
	}

	/**
	 * A transaction belongs to a system through its invoice's origin or through any of that
	 * system's payments (not next-invoice debits). It can belong to both systems.
	 */
	private boolean esDeSistema(ShvCobTransaccion transaccion, SistemaEnum sistema) {
		return transaccion.getFactura() != null && sistema.equals(transaccion.getFactura().getSistemaOrigen())
				|| !listarMediosPago(transaccion, sistema).isEmpty();
	}

	/**
	 * Todas apropiadas: confirma en Calipso (sincronico) y envia la confirmacion a MIC, cuya
	 * respuesta llega por la cola; las transacciones solo de Shiva quedan confirmadas. Una
	 * transaccion con documentos de los dos sistemas se confirma primero en Calipso, que deja
	 * confirmados sus documentos de Calipso, y luego en MIC; si Calipso la rechaza no va a MIC.
	 */
	private void enviarConfirmaciones(ShvCobCobro cobro, List<ShvCobTransaccion> transacciones, String idUsuario) throws NegocioExcepcion, ReintentoExcepcion {
		List<String> calipso = new ArrayList<String>();
		List<String> mic = new ArrayList<String>();
		for (ShvCobTransaccion transaccion : transacciones) {
			if (esApropiada(transaccion)) {
				// Destinations use the "idOperacion.idTransaccion" text; MIC's
				// transaccionDeDestino reads its last part.
				String destino = cobro.getOperacion().getIdOperacion() + "." + transaccion.getIdTransaccion();
				if (esDeSistema(transaccion, SistemaEnum.MIC)) {
					mic.add(destino);
				}
				if (esDeSistema(transaccion, SistemaEnum.CALIPSO)) {
					calipso.add(destino);
				} else if (!mic.contains(destino)) {
					transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.CONFIRMADA);
				}
			}
		}
		// Calipso is called once for all its destinations, and that single result decides all of
		// them. With no Calipso destinations the result counts as OK.
		boolean calipsoOk = calipso.isEmpty() || TipoResultadoEnum.OK.getDescripcionCalipso().equals(cobroBatchSoporteImputacionCalipsoServicio.confirmacionCalipso(calipso, cobro));
		for (String destino : calipso) {
			if (!calipsoOk) {
				// On rejection, each Calipso transaction goes to ERROR_CONFIRMACION and is dropped
				// from the MIC list. On success, only transactions also bound for MIC get their
				// Calipso documents CONFIRMADA here.
				cobro.getTransaccionPorIdTransaccion(Integer.valueOf(destino.split("\\.")[1])).setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_CONFIRMACION);
				mic.remove(destino);
			} else if (mic.contains(destino)) {
				actualizarEstadoFacturaYMP(cobro, destino.split("\\.")[1], EstadoFacturaMedioPagoEnum.CONFIRMADA, SistemaEnum.CALIPSO, null);
			}
		}
		// With nothing for MIC, the cobro is settled now from the transaction states. Otherwise
		// MIC's reply drives it.
		if (mic.isEmpty()) {
			aplicarCambiosEstadosSegunRespuestasConfirmacion(idUsuario, "Confirmacion de los cobradores", cobro);
		} else {
			cobroBatchSoporteImputacionMicServicio.confirmacionMic(mic, cobro, false);
		}
	}

	@Override
	public void tracearDatosImputacionCobro(Long idCobro, ShvWfWorkflow workflow, List<ShvCobTransaccion> transacciones, boolean exito, int cantIntentos) {
		StringBuilder sb = new StringBuilder("Imputacion cobro ").append(idCobro).append(exito ? " OK" : " con error")
				.append(" intento ").append(cantIntentos).append(" estado ").append(workflow == null ? "-" : workflow.getEstado());
		for (ShvCobTransaccion t : transacciones) {
			sb.append("\n  ").append(t.getOperacionTransaccionFormateado()).append(" ").append(t.getEstadoProcesamiento())
					.append(t.getMensajeEstado() == null ? "" : " " + t.getMensajeEstado());
		}
		Traza.auditoria(getClass(), sb.toString());
	}

	@Override
	public boolean verificarErrorEnApropiacion(List<ShvCobTransaccion> transacciones) {
		for (ShvCobTransaccion transaccion : transacciones) {
			EstadoTransaccionEnum estado = transaccion.getEstadoProcesamiento();
			if (EstadoTransaccionEnum.ERROR_DEUDA.equals(estado) || EstadoTransaccionEnum.ERROR_MEDIO_PAGO.equals(estado)
					|| EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA.equals(estado) || EstadoTransaccionEnum.ERROR_TRATAMIENTO.equals(estado)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void realizarReversionMedioPagoValor(ShvCobCobro cobro) throws NegocioExcepcion {
		realizarReversionMedioPagoValor(cobro, cobro.getWorkflow().getEstado());
	}

	@Override
	public boolean existenCargosProximaFactura(ShvCobCobro cobro, ShvCobTransaccionSinOperacion transaccionCobro) {
		if (!listarMediosPagoProxFactura(transaccionCobro, null).isEmpty()) {
			return true;
		}
		Integer dependencia = transaccionCobro.getNumeroTransaccionDependencia();
		if (dependencia != null && cobro != null) {
			ShvCobTransaccion anterior = cobro.getTransaccionPorNumeroTransaccion(dependencia);
			return anterior != null && !listarMediosPagoProxFactura(anterior, null).isEmpty();
		}
		return false;
	}

	@Override
	public boolean existenMediosPagoCalipso(ShvCobTransaccion transaccion) {
		return !listarMediosPago(transaccion, SistemaEnum.CALIPSO).isEmpty();
	}

	@Override
	public EstadoFacturaMedioPagoEnum getEstadoMedioPagoCalipso(ShvCobTransaccion transaccion) {
		EstadoFacturaMedioPagoEnum estado = null;
		for (ShvCobMedioPago medioPago : listarMediosPago(transaccion, SistemaEnum.CALIPSO)) {
			if (estado == null || EstadoFacturaMedioPagoEnum.ERROR.equals(medioPago.getEstado())) {
				estado = medioPago.getEstado();
			}
		}
		return estado;
	}

	@Override
	public void aplicarCambiosEstadosSegunRespuestasDesapropiacion(String usuario, String observacion, ShvCobCobro cobro) throws NegocioExcepcion {
		boolean error = false;
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			if (EstadoTransaccionEnum.ERROR_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
				error = true;
			} else if (EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
				transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
				marcarDocumentos(transaccion, EstadoFacturaMedioPagoEnum.DESAPROPIADA, observacion);
			}
		}
		cobroBatchServicio.cambiarEstadoCobro(cobro, error ? Estado.COB_ERROR_DESAPROPIACION : Estado.COB_ERROR_COBRO, usuario);
		realizarReversionMedioPagoValor(cobro, cobro.getWorkflow().getEstado());
		evaluarEnvioMailYGenerarTarea(cobro, cobro.getWorkflow().getEstado());
	}

	@Override
	public void aplicarCambiosEstadosSegunRespuestasConfirmacion(String usuario, String observacion, ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			if (EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION.equals(transaccion.getEstadoProcesamiento())) {
				transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.CONFIRMADA);
				marcarDocumentos(transaccion, EstadoFacturaMedioPagoEnum.CONFIRMADA, observacion);
			}
		}
		// Un cobro en error de confirmacion que se reconfirma queda confirmado con error
		Estado destino = !todasTransaccionesConfirmadas(cobro) ? Estado.COB_ERROR_CONFIRMACION
				: Estado.COB_ERROR_CONFIRMACION.equals(cobro.getWorkflow().getEstado()) ? Estado.COB_CONFIRMADO_CON_ERROR : Estado.COB_COBRADO;
		cobroBatchServicio.cambiarEstadoCobro(cobro, destino, usuario);
		// Reaching COB_COBRADO or COB_CONFIRMADO_CON_ERROR informs accounting through SCARD. A
		// confirmation error raises mail and task instead.
		if (!Estado.COB_ERROR_CONFIRMACION.equals(destino)) {
			informarAContabilidadScard(cobro);
		} else {
			evaluarEnvioMailYGenerarTarea(cobro, destino);
		}
	}

	@Override
	public Boolean todasTransaccionesConfirmadas(ShvCobCobro cobro) {
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			if (!EstadoTransaccionEnum.CONFIRMADA.equals(transaccion.getEstadoProcesamiento())
					&& !EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(transaccion.getEstadoProcesamiento())) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	@Override
	public boolean existenMediosPagoMic(ShvCobTransaccion transaccion) {
		return !listarMediosPago(transaccion, SistemaEnum.MIC).isEmpty();
	}

	@Override
	public void tracearDatosProcesamientoTransaccion(Long idCobro, ShvCobTransaccionSinOperacion transaccion, boolean reintento) {
		StringBuilder sb = new StringBuilder("Cobro ").append(idCobro).append(reintento ? " (reintento)" : "").append(" transaccion ")
				.append(transaccion.getOperacionTransaccionFormateado()).append(" ").append(transaccion.getEstadoProcesamiento());
		if (transaccion.getFactura() != null) {
			sb.append(" factura ").append(transaccion.getFactura().getIdFactura()).append(" ").append(transaccion.getFactura().getEstado());
		}
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			sb.append(" mp ").append(medioPago.getIdMedioPago()).append(" ").append(medioPago.getEstado());
		}
		Traza.auditoria(getClass(), sb.toString());
	}

	@Override
	public void actualizarEstadoFacturaYMPSinCobro(ShvCobTransaccionSinOperacion transaccion, EstadoFacturaMedioPagoEnum estado, SistemaEnum sistema, String usuario)
			throws NegocioExcepcion {
		try {
			ShvCobFacturaSinOperacion factura = transaccion.getFactura();
			if (factura != null && sistema.equals(factura.getSistemaOrigen())) {
				factura.setEstado(estado);
			}
			for (ShvCobMedioPagoSinOperacion medioPago : listarMediosPago(transaccion, sistema)) {
				medioPago.setEstado(estado);
			}
			cobroDao.guardarTransaccionSinOperacion(transaccion);
			Traza.advertencia(getClass(), "Transaccion " + transaccion.getOperacionTransaccionFormateado() + ": " + sistema + " -> " + estado + " (" + usuario + ")");
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Boolean contieneFacturaOMedioPagoMicEnProcesoDesapropiacion(ShvCobTransaccion transaccion) {
		ShvCobFactura factura = transaccion.getFactura();
		if (factura != null && SistemaEnum.MIC.equals(factura.getSistemaOrigen())
				&& EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(factura.getEstado())) {
			return Boolean.TRUE;
		}
		for (ShvCobMedioPago medioPago : listarMediosPago(transaccion, SistemaEnum.MIC)) {
			if (EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION.equals(medioPago.getEstado())) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	@Override
	public void informarAContabilidadScard(ShvCobCobro cobro) throws NegocioExcepcion {
		scardServicio.inicializarDocumentoOperacionCobro(cobro.getOperacion());
	}

	@Override
	public void avanzarEstadoCobroImputacionManual(Long idCobro, Estado estadoNuevo, String usuario) throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobroDeOperacion(idCobro);
		Estado actual = cobro.getWorkflow().getEstado();
		if (estadoNuevo.equals(actual)) {
			return;
		}
		// Las salidas de "en proceso de aplicacion externa" no las cubre cambiarEstadoCobro
		ShvWfWorkflow workflow = cobro.getWorkflow();
		try {
			// These four transitions out of external application are applied to the workflow and
			// saved here. Every other pair goes to cambiarEstadoCobro and returns without a save
			// here.
			if (Estado.COB_PROCESO_APLICACION_EXTERNA.equals(actual) && Estado.COB_PROCESO.equals(estadoNuevo)) {
				workflow = workflowCobros.registrarProcesoDeAplicacionExternaAEnProceso(workflow, "", usuario);
			} else if (Estado.COB_PROCESO_APLICACION_EXTERNA.equals(actual) && Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(estadoNuevo)) {
				workflow = workflowCobros.registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManual(workflow, "", usuario);
			} else if (Estado.COB_PROCESO_APLICACION_EXTERNA.equals(actual) && Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA.equals(estadoNuevo)) {
				workflow = workflowCobros.registrarProcesoDeAplicacionExternaAEnPendienteDeConfirmacionManualYEnProcesoAplicacionExterna(workflow, "", usuario);
			} else if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA.equals(actual) && Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(estadoNuevo)) {
				workflow = workflowCobros.registrarPendienteConfirmacionManualEnProcesoApliExternaAEnPendienteConfirmacionManual(workflow, "", usuario);
			} else {
				cobroBatchServicio.cambiarEstadoCobro(cobro, estadoNuevo, usuario);
				return;
			}
			cobro.setWorkflow(workflow);
			cobroDao.modificar(cobro);
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public boolean tieneTransaccionesConAplicacionManualPendienteDeProcesar(Long idOperacion) throws NegocioExcepcion {
		try {
			for (EstadoTransaccionEnum estado : cobroDao.listarEstadosTransaccionesAplicacionManualPendientesProcesar(idOperacion)) {
				if (EstadoTransaccionEnum.PENDIENTE.equals(estado) || EstadoTransaccionEnum.EN_PROCESO_APROPIACION.equals(estado)
						|| EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA.equals(estado)) {
					return true;
				}
			}
			return false;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Los llamadores pasan el id de operacion del cobro.
	 */
	@Override
	public void cambiarEstadoCobroImputacionManual(Long idOperacion, Estado estadoNuevo, String usuario) throws NegocioExcepcion {
		// Only delegates. The id is used for a cobro lookup by operation.
		avanzarEstadoCobroImputacionManual(idOperacion, estadoNuevo, usuario);
	}

	@Override
	public void avanzarTransacciones(List<ShvCobTransaccionSinOperacion> transaccionesNoConfirmadas, EstadoTransaccionEnum estadoTransaccion) throws NegocioExcepcion {
		try {
			for (ShvCobTransaccionSinOperacion transaccion : transaccionesNoConfirmadas) {
				transaccion.setEstadoProcesamiento(estadoTransaccion);
				cobroDao.guardarTransaccionSinOperacion(transaccion);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Pone en desapropiacion las transacciones del grupo, pide la desapropiacion a Calipso y MIC y
	 * revierte los valores Shiva usados. Los llamadores pasan (idOperacion, idCobro, grupo, ...).
	 */
	@Override
	public void desapropiarTransaccionesPorGrupo(Long idOperacion, Long idCobro, Long grupo, String usuario, boolean esCalipsoLocal)
			throws NegocioExcepcion {
		try {
			List<ShvCobTransaccionSinOperacion> transacciones = cobroDao.buscarTransaccionSinOperacionPorIdOperacionYGrupo(idOperacion, grupo);
			List<ShvCobTransaccionSinOperacion> calipso = new ArrayList<ShvCobTransaccionSinOperacion>();
			List<ShvCobTransaccionSinOperacion> mic = new ArrayList<ShvCobTransaccionSinOperacion>();
			for (ShvCobTransaccionSinOperacion transaccion : transacciones) {
				// esCalipsoLocal selects the rejected-manual-application variant of the in-process
				// state.
				transaccion.setEstadoProcesamiento(esCalipsoLocal ? EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA
						: EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION);
				if (existenMediosPagoCalipso(transaccion) || transaccion.getFactura() != null && SistemaEnum.CALIPSO.equals(transaccion.getFactura().getSistemaOrigen())) {
					// lo apropiado en Calipso queda en proceso de desapropiacion: es lo que se le envia
					marcarDocumentosCalipso(transaccion, EstadoFacturaMedioPagoEnum.APROPIADA, EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION);
					calipso.add(transaccion);
				}
				// MIC messages are queued per transaction inside the loop. A queue failure throws
				// and stops the remaining transactions.
				if (existenMediosPagoMic(transaccion) || transaccion.getFactura() instanceof ShvCobFacturaMicSinOperacion) {
					cobroBatchSoporteImputacionMicServicio.desapropiacionParcialMic(transaccion);
					mic.add(transaccion);
				}
				cobroDao.guardarTransaccionSinOperacion(transaccion);
			}
			// One Calipso call covers all Calipso transactions; no Calipso work counts as success.
			boolean desapropiadaEnCalipso = calipso.isEmpty() || TipoResultadoEnum.OK.getDescripcionCalipso()
					.equals(cobroBatchSoporteImputacionCalipsoServicio.desapropiacionParcialCalipso(calipso, new ArrayList<String>(), idCobro));
			// Shiva values are given back for every transaction in the group, whatever Calipso
			// answered.
			realizarReversionParcialMedioPagoValor(transacciones, null);
			// Calipso responde en el momento: la aplicacion manual rechazada y desapropiada queda en error (no se vuelve a
			// desapropiar); lo enviado al MIC espera su respuesta
			for (ShvCobTransaccionSinOperacion transaccion : transacciones) {
				// On Calipso failure its documents stay EN_PROCESO_DESAPROPIACION. Example: with
				// esCalipsoLocal, a Calipso-only transaction becomes ERROR_APL_MANUAL_RECHAZADA,
				// while one also sent to MIC keeps its in-process state.
				if (desapropiadaEnCalipso) {
					marcarDocumentosCalipso(transaccion, EstadoFacturaMedioPagoEnum.EN_PROCESO_DESAPROPIACION, EstadoFacturaMedioPagoEnum.DESAPROPIADA);
					if (esCalipsoLocal && !mic.contains(transaccion)) {
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_APL_MANUAL_RECHAZADA);
					}
				}
				cobroDao.guardarTransaccionSinOperacion(transaccion);
			}
			Traza.advertencia(getClass(), "Desapropiado el grupo " + grupo + " de la operacion " + idOperacion + " por " + usuario);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void realizarReversionParcialMedioPagoValor(List<ShvCobTransaccionSinOperacion> transaccionesNegativas, Long idValor) throws NegocioExcepcion {
		for (ShvCobTransaccionSinOperacion transaccion : transaccionesNegativas) {
			for (ShvCobMedioPagoSinOperacion medioPago : listarMediosPago(transaccion, SistemaEnum.SHIVA)) {
				if (!EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())) {
					continue;
				}
				ShvCobCobro cobro = buscarCobroDeOperacion(transaccion.getIdOperacion());
				ShvCobMedioPago completo = cobro.getMedioPagoPorIdMedioPago(medioPago.getIdMedioPago());
				if (completo instanceof ShvCobMedioPagoShiva && (idValor == null || idValor.equals(((ShvCobMedioPagoShiva) completo).getIdValor()))) {
					devolverSaldo(((ShvCobMedioPagoShiva) completo).getIdValor(), medioPago.getImporte());
					medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESAPROPIADA);
				}
			}
		}
	}

	@Override
	public void evaluarEnvioMailYGenerarTarea(ShvCobCobro cobro, Estado estado) throws NegocioExcepcion {
		Estado actual = estado != null ? estado : cobro.getWorkflow().getEstado();
		if (Estado.COB_ERROR_COBRO.equals(actual) || Estado.COB_ERROR_APROPIACION.equals(actual) || Estado.COB_ERROR_DESAPROPIACION.equals(actual)
				|| Estado.COB_ERROR_CONFIRMACION.equals(actual) || Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(actual)
				|| Estado.COB_PARCIALMENTE_EN_ERROR.equals(actual)) {
			enviarMailyGenerarTarea(cobro, actual);
		}
	}

	@Override
	public void realizarReversionMedioPagoValor(ShvCobCobro cobro, Estado estado) throws NegocioExcepcion {
		if (!Estado.COB_ERROR_COBRO.equals(estado) && !Estado.COB_ERROR_APROPIACION.equals(estado) && !Estado.COB_ANULADO.equals(estado)) {
			return;
		}
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			for (ShvCobMedioPago medioPago : listarMediosPago(transaccion, SistemaEnum.SHIVA)) {
				if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())) {
					// The cast holds because the Shiva list is filtered by that subtype.
					devolverSaldo(((ShvCobMedioPagoShiva) medioPago).getIdValor(), medioPago.getImporte());
					medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESAPROPIADA);
				}
			}
			for (ShvCobMedioPago medioPago : listarMediosPago(transaccion, SistemaEnum.CALIPSO)) {
				if (EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())) {
					medioPago.setEstado(EstadoFacturaMedioPagoEnum.CONFIRMADA);
				}
			}
		}
	}

	@Override
	public void enviarMailyGenerarTarea(ShvCobCobro cobro, Estado estadoInformado) throws NegocioExcepcion {
		Estado estado = estadoInformado != null ? estadoInformado : cobro.getWorkflow().getEstado();
		// Task type by state: apropiation error gives COB_REV_COB_APR, desapropiation error
		// COB_REV_COB_DES, the two confirmation errors COB_REV_COB_CON, anything else
		// COB_REV_COB_ERR.
		TipoTareaEnum tipoTarea = Estado.COB_ERROR_APROPIACION.equals(estado) ? TipoTareaEnum.COB_REV_COB_APR
				: Estado.COB_ERROR_DESAPROPIACION.equals(estado) ? TipoTareaEnum.COB_REV_COB_DES
				: Estado.COB_ERROR_CONFIRMACION.equals(estado) || Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(estado) ? TipoTareaEnum.COB_REV_COB_CON
				: TipoTareaEnum.COB_REV_COB_ERR;
		TareaDto tarea = nuevaTarea(cobro, tipoTarea);
		// la tarea (y su mail) es del analista del cobro, que esta en el cobro en edicion del mismo id
		try {
			ShvCobEdCobro edicion = cobroOnlineDao.buscarCobro(cobro.getIdCobro());
			// Without a cobro in edition no assignee is set.
			if (edicion != null) {
				tarea.setUsuarioAsignacion(edicion.getIdAnalista());
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		tarea.setAsuntoMail("Cobro " + cobro.getOperacion().getIdOperacion() + ": " + estado.descripcion());
		tarea.setCuerpoMail("El cobro " + cobro.getOperacion().getIdOperacion() + " quedo en estado " + estado.descripcion() + ".");
		tarea.setEnviarMail(true);
		tareaServicio.crearTareaResultadoImputacion(tarea);
	}

	@Override
	public void enviarMail(String subdestino, String asunto, String cuerpo, String remitente, Long cobroId, List<Adjunto> adjuntos, Long idCobro, Estado estado)
			throws NegocioExcepcion {
		// An explicit subdestino wins over the sender's own address. A missing, empty or dash
		// address logs a warning and sends nothing. cobroId and idCobro only appear in logs.
		String destinatario = subdestino != null ? subdestino : mailServicio.obtenerMailUsuario(remitente);
		if (Validaciones.isNullEmptyOrDash(destinatario)) {
			Traza.advertencia(getClass(), "Sin destinatario para el mail del cobro " + idCobro);
			return;
		}
		Mail mail = new Mail(destinatario, asunto, new StringBuffer(cuerpo));
		if (adjuntos != null && !adjuntos.isEmpty()) {
			mail.setAdjuntos(adjuntos);
		}
		mailServicio.sendMail(mail);
		Traza.auditoria(getClass(), "Mail del cobro " + cobroId + " (" + (estado == null ? "-" : estado.name()) + ") enviado a " + destinatario);
	}

	/**
	 * Los llamadores pasan (idOperacion, grupo, estado del grupo, sociedad, sistema, idCobro,
	 * importe parcial).
	 */
	@Override
	public void enviarMailyGenerarTareaImputacionManual(Long idOperacion, Long grupo, EstadoTransaccionEnum estado, SociedadEnum sociedad, SistemaEnum sistema,
			Long idCobro, BigDecimal importeTotalSaldoNegativo) throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobroDeOperacion(idOperacion);
		// A rejected manual application gives a review task; any other state gives a confirmation
		// task.
		TareaDto tarea = nuevaTarea(cobro, EstadoTransaccionEnum.ERROR_APL_MANUAL_RECHAZADA.equals(estado) ? TipoTareaEnum.COB_REV_ERR_APLIC_MANUAL
				: TipoTareaEnum.COB_CONF_APLIC_MANUAL);
		tarea.setSociedad(sociedad);
		tarea.setSistema(sistema);
		tarea.setIdCobro(idCobro);
		// The amount is stored as formatted currency text and reused in the mail body.
		tarea.setImporte(Utilidad.formatCurrency(importeTotalSaldoNegativo, false, true));
		tarea.setObservacion("Grupo " + grupo);
		// como la DES_CONFIRMA_APL_MAN del descobro, la tarea es del analista del cobro (el del cobro en edicion del mismo id)
		try {
			ShvCobEdCobro edicion = cobroOnlineDao.buscarCobro(cobro.getIdCobro());
			tarea.setUsuarioAsignacion(edicion == null ? null : edicion.getIdAnalista());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		tarea.setAsuntoMail("Aplicacion manual pendiente - Cobro " + idOperacion + " (" + sistema + "/" + sociedad + ")");
		tarea.setCuerpoMail("El cobro " + idOperacion + " tiene una aplicacion manual pendiente por " + tarea.getImporte() + ".");
		tarea.setEnviarMail(true);
		tareaServicio.crearTareaImputacionManualCobro(tarea);
	}

	@Override
	public void calcularImporteParcial(ShvCobCobro cobro) throws PersistenciaExcepcion {
		BigDecimal total = BigDecimal.ZERO;
		for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
			if (EstadoTransaccionEnum.CONFIRMADA.equals(transaccion.getEstadoProcesamiento())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					total = total.add(medioPago.getImporte() == null ? BigDecimal.ZERO : medioPago.getImporte());
				}
			}
		}
		Traza.auditoria(getClass(), "Importe parcial confirmado del cobro " + cobro.getIdCobro() + ": " + total);
		cobroDao.modificar(cobro);
	}

	@Override
	public BigDecimal calcularImporteParcialDelGrupo(List<ShvCobTransaccionSinOperacion> transacciones) {
		BigDecimal total = BigDecimal.ZERO;
		for (ShvCobTransaccionSinOperacion transaccion : transacciones) {
			for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
				if (medioPago.getImporte() != null) {
					total = total.add(medioPago.getImporte());
				}
			}
		}
		return total;
	}

	@Override
	public boolean hayMedioPagoComProveedoresOLiquidoProducto(ShvCobTransaccionSinOperacion transaccion) {
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			if (medioPago.getTipoMedioPago() != null) {
				String id = medioPago.getTipoMedioPago().getIdTipoMedioPago();
				if (TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(id)
						|| TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(id)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Resume los estados de factura y medios de pago en el estado de la transaccion.
	 */
	@Override
	public ShvCobTransaccionSinOperacion verificarEstadoTransaccion(ShvCobTransaccionSinOperacion transaccion, String usuario)
			throws NegocioExcepcion, ReintentoExcepcion {
		ShvCobFacturaSinOperacion factura = transaccion.getFactura();
		boolean errorFactura = factura != null && EstadoFacturaMedioPagoEnum.ERROR.equals(factura.getEstado());
		boolean errorMedio = false;
		// Pending starts true for an invoice that is neither APROPIADA nor ERROR. A transaction
		// without an invoice starts not pending.
		boolean pendiente = factura != null && !EstadoFacturaMedioPagoEnum.APROPIADA.equals(factura.getEstado()) && !errorFactura;
		boolean compensacionSap = false;
		for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
			String tipo = medioPago.getTipoMedioPago() == null ? null : medioPago.getTipoMedioPago().getIdTipoMedioPago();
			// ERROR marks a payment error. A non-apropiated SAP compensation sets compensacionSap
			// instead of pending. Any other non-apropiated payment sets pending.
			if (EstadoFacturaMedioPagoEnum.ERROR.equals(medioPago.getEstado())) {
				errorMedio = true;
			} else if (!EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())
					&& (TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(tipo)
							|| TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getIdTipoMedioPago().equals(tipo))) {
				// la compensacion en SAP se registra una vez por cobro, con todas sus transacciones apropiadas
				compensacionSap = true;
			} else if (!EstadoFacturaMedioPagoEnum.APROPIADA.equals(medioPago.getEstado())) {
				pendiente = true;
			}
		}
		ShvCobTratamientoDiferenciaSinOperacion tratamiento = transaccion.getTratamientoDiferencia();
		// el reintegro a la proxima factura de Calipso se envia como cargo de credito, con los medios de pago ya apropiados
		if (!pendiente && !errorFactura && !errorMedio && tratamiento != null && EstadoFacturaMedioPagoEnum.PENDIENTE.equals(tratamiento.getEstado())
				&& TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamiento.getTipoTratamientoDiferencia())) {
			// Runs only when nothing is pending or in error and the treatment is a still-PENDIENTE
			// Calipso credit reintegro. The treatment's state after the call then replaces the
			// payment-error and pending flags.
			try {
				ShvCobTratamientoDiferencia datos = cobroDao.buscarCobroPorIdOperacion(transaccion.getIdOperacion())
						.getTransaccionPorIdTransaccion(transaccion.getIdTransaccion()).getTratamientoDiferencia();
				EntradaCalipsoCargosWS entrada = cobroBatchSimulacionServicio.prepararSimulacionGeneracionCargosCreditoCalipso(datos);
				entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_CREDITO);
				entrada.setModoOperacion(SiNoEnum.NO);
				entrada.getDetalleCargo().setTipoMora(datos.getQueHacerConIntereses() == null ? null
						: TipoMoraEnum.getEnumByName(datos.getQueHacerConIntereses().getCodigoCalipsoApropiacion()));
				cobroBatchSoporteImputacionCalipsoServicio.generarCargoReintegroCalipso(null, tratamiento, entrada);
			} catch (PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			errorMedio = EstadoFacturaMedioPagoEnum.ERROR.equals(tratamiento.getEstado());
			pendiente = EstadoFacturaMedioPagoEnum.PENDIENTE.equals(tratamiento.getEstado());
		}
		// Priority: both errors, then invoice error, then payment error, then apropiated if
		// nothing is pending; a pending transaction keeps its state. Example: invoice APROPIADA
		// and one compensation payment PENDIENTE give APROPIADA_SIN_COMP_SAP.
		if (errorFactura && errorMedio) {
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA);
		} else if (errorFactura) {
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_DEUDA);
		} else if (errorMedio) {
			transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.ERROR_MEDIO_PAGO);
		} else if (!pendiente) {
			transaccion.setEstadoProcesamiento(compensacionSap ? EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP : EstadoTransaccionEnum.APROPIADA);
		}
		if (errorFactura || errorMedio) {
			transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
		}
		Traza.advertencia(getClass(), "Transaccion " + transaccion.getOperacionTransaccionFormateado() + " -> " + transaccion.getEstadoProcesamiento() + " (" + usuario + ")");
		return transaccion;
	}

	@Override
	public void avanzarCobroAErrorEnDesapropiacionParcial(ShvWfWorkflow workflow, Long cobroId, String usuario, boolean forzar) throws NegocioExcepcion {
		ShvCobCobro cobro;
		try {
			cobro = cobroDao.buscarCobro(cobroId);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		if (cobro == null) {
			throw new NegocioExcepcion("No existe el cobro " + cobroId);
		}
		if (forzar || !Estado.COB_ERROR_DESAPROPIACION_PARCIAL.equals(workflow.getEstado())) {
			cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_ERROR_DESAPROPIACION_PARCIAL, usuario);
			enviarMailyGenerarTarea(cobro, Estado.COB_ERROR_DESAPROPIACION_PARCIAL);
		}
	}

	/**
	 * Common task base: PENDIENTE, creator from the usuario.batch.id parameter, linked to the
	 * cobro's workflow, id and operation. The currency sign is set only when the cobro has a
	 * currency.
	 */
	private TareaDto nuevaTarea(ShvCobCobro cobro, TipoTareaEnum tipoTarea) throws NegocioExcepcion {
		TareaDto tarea = new TareaDto();
		tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		tarea.setTipoTarea(tipoTarea);
		tarea.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(parametroServicio.getValorTexto("usuario.batch.id"));
		tarea.setGestionaSobre(TipoTareaGestionaEnum.COBRO);
		tarea.setIdCobro(cobro.getIdCobro());
		tarea.setIdOperacion(cobro.getOperacion().getIdOperacion());
		if (cobro.getMonedaOperacion() != null) {
			tarea.setMonedaImporte(cobro.getMonedaOperacion().getSigno2());
		}
		return tarea;
	}

	/**
	 * Pasa del estado desde al estado hasta la factura y los medios de pago Calipso de la transaccion.
	 */
	private void marcarDocumentosCalipso(ShvCobTransaccionSinOperacion transaccion, EstadoFacturaMedioPagoEnum desde, EstadoFacturaMedioPagoEnum hasta) {
		ShvCobFacturaSinOperacion factura = transaccion.getFactura();
		// Documents in any other state are left alone, so repeating the same desde/hasta pair
		// changes nothing the second time.
		if (factura != null && SistemaEnum.CALIPSO.equals(factura.getSistemaOrigen()) && desde.equals(factura.getEstado())) {
			factura.setEstado(hasta);
		}
		for (ShvCobMedioPagoSinOperacion medioPago : listarMediosPago(transaccion, SistemaEnum.CALIPSO)) {
			if (desde.equals(medioPago.getEstado())) {
				medioPago.setEstado(hasta);
			}
		}
	}

	/**
	 * Unlike marcarDocumentosCalipso, sets every document of the transaction regardless of system
	 * or current state.
	 */
	private void marcarDocumentos(ShvCobTransaccion transaccion, EstadoFacturaMedioPagoEnum estado, String observacion) {
		if (transaccion.getFactura() != null) {
			transaccion.getFactura().setEstado(estado);
		}
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			medioPago.setEstado(estado);
		}
		if (observacion != null) {
			transaccion.setMensajeEstado(observacion);
		}
	}

	/**
	 * A null balance counts as zero. A missing value or null amount does nothing.
	 */
	private void devolverSaldo(Long idValor, BigDecimal importe) throws NegocioExcepcion {
		ShvValValorSimplificado valor = valorServicio.buscarValorSimplificado(idValor);
		if (valor != null && importe != null) {
			valor.setSaldoDisponible((valor.getSaldoDisponible() == null ? BigDecimal.ZERO : valor.getSaldoDisponible()).add(importe));
			valorServicio.actualizarValorSimplificado(valor);
		}
	}

	/**
	 * A missing cobro and a persistence error both surface as NegocioExcepcion.
	 */
	private ShvCobCobro buscarCobroDeOperacion(Long idOperacion) throws NegocioExcepcion {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobroPorIdOperacion(idOperacion);
			if (cobro == null) {
				throw new NegocioExcepcion("No existe el cobro de la operacion " + idOperacion);
			}
			return cobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The loaded-entity check also counts the generic debit subtype; the SinOperacion check counts
	 * only the Calipso and MIC ones.
	 */
	private boolean esProximaFactura(ShvCobMedioPago medioPago) {
		return medioPago instanceof ShvCobMedioPagoDebitoProximaFactura || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso
				|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic;
	}

	private boolean esProximaFactura(ShvCobMedioPagoSinOperacion medioPago) {
		return medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion
				|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion;
	}

	/**
	 * Next-invoice subtypes count for their system here; callers that exclude them test
	 * esProximaFactura first. A null sistema matches nothing.
	 */
	private boolean perteneceASistema(ShvCobMedioPagoSinOperacion medioPago, SistemaEnum sistema) {
		if (SistemaEnum.CALIPSO.equals(sistema) && (medioPago instanceof ShvCobMedioPagoCalipsoSinOperacion
				|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion)) {
			return true;
		}
		if (SistemaEnum.MIC.equals(sistema) && (medioPago instanceof ShvCobMedioPagoMicSinOperacion
				|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion)) {
			return true;
		}
		return sistema != null && sistema.equals(medioPago.getSistemaOrigen());
	}

	/**
	 * Example: APROPIADA, PENDIENTE, APROPIADA gives PENDIENTE; PENDIENTE, ERROR, PENDIENTE gives
	 * ERROR, because PENDIENTE cannot replace ERROR.
	 */
	private EstadoFacturaMedioPagoEnum estadoComun(List<ShvCobMedioPagoSinOperacion> medios) {
		EstadoFacturaMedioPagoEnum estado = null;
		for (ShvCobMedioPagoSinOperacion medioPago : medios) {
			if (estado == null || EstadoFacturaMedioPagoEnum.ERROR.equals(medioPago.getEstado())
					|| EstadoFacturaMedioPagoEnum.PENDIENTE.equals(medioPago.getEstado()) && !EstadoFacturaMedioPagoEnum.ERROR.equals(estado)) {
				estado = medioPago.getEstado();
			}
		}
		return estado;
	}
}
