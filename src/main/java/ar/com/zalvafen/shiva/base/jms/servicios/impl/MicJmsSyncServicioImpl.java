/*
 * Sends synchronous request/reply messages to the MIC service through IControlJms queues and turns
 * the replies into typed output objects. The two query methods, for debt and credit, serialize
 * their input and send it under a contract name read from SHIVA_PROPIEDADES. They then check the
 * result code of the reply. The simulation methods build an input message from a business DTO,
 * stamp an invocation type and in most cases a message type, and pass it to
 * enviarMensajeSimulacion. That method sends the message and stores the exchange as a
 * messaging-transaction record through IMensajeriaTransaccionServicio before it deserializes the
 * reply. The public methods log their failures and rethrow them as JmsExcepcion.
 */
package ar.com.zalvafen.shiva.base.jms.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicApropiacionDesapropiacionConfirmacionEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaCreditoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicDescobroEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicGeneracionCargoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaCreditoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaADCSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaDescobroSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Spring-injected service. The debt and credit queries each have their own queue control and
 * mapper. Every simulation shares micSimulacionCobrosControlMQ and uses mappers that this class
 * does not declare, so they come from JmsServicio.
 */
public class MicJmsSyncServicioImpl extends JmsServicio implements IMicJmsSyncServicio {

	/**
	 * Queue control used only by consultarDeuda. It is paired with micConsultaDeudaMapeoJMS, which
	 * both serializes the request and deserializes the reply.
	 */
	@Autowired
	IControlJms micConsultaDeudaControlMQ;

	@Autowired
	MapeadorJMS micConsultaDeudaMapeoJMS;

	
	/**
	 * This queue control and the mapper below serve only consultarCredito, mirroring the debt pair
	 * above.
	 */
	@Autowired
	IControlJms micConsultaCreditoControlMQ;

	@Autowired
	MapeadorJMS micConsultaCreditoMapeoJMS;

	/**
	 * Shared by all simulation calls. The contract name passed with each message is what differs
	 * for ADC, charge and descobro inputs.
	 */
	@Autowired
	IControlJms micSimulacionCobrosControlMQ;

	/**
	 * Finds, creates and updates the messaging-transaction record that enviarMensajeSimulacion
	 * keeps for each simulated exchange.
	 */
	@Autowired
	IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;

	private final String MENSAJE_APROPIACION_DEUDA = "Apropiar Deuda";

	private final String MENSAJE_APROPIACION_MEDIO_PAGO = "Apropiar Medio de Pago";

	private final String MENSAJE_APROPIACION_DEUDA_MEDIO_PAGO = "Apropiar Deuda y Medio de Pago";

	private final String MENSAJE_CARGO_DEBITO = "Simulacion Generacion Cargo Debito";

	private final String MENSAJE_CARGO_CREDITO = "Simulacion Generacion Cargo Credito";

	private final String MENSAJE_SIMULACION_INTERES = "Simulacion Interes";

	private final String MENSAJE_SIMULACION_REVERSION = "Simulación Reversión";
	
	private final String MENSAJE_SIMULACION_CONTRACARGO_DEBITO = "Simulacion Generacion Contracargo Debito";

	private final String MENSAJE_SIMULACION_CONTRACARGO_CREDITO = "Simulacion Generacion Contracargo Credito";

	private final String MENSAJE_SIMULACION_CONTRACARGO_INTERES = "Simulacion Contracargo Interes";

	
	
	/**
	 * Returns the reply even when the query result is NOK, but with both paging counters forced to
	 * 0 so the caller sees an empty page. A result that is neither OK nor NOK, including a null
	 * code, is treated as a service error that carries the reply's error description.
	 */
	@Override
	public MicConsultaDeudaSalida consultarDeuda(
			MicConsultaDeudaEntrada jms) throws JmsExcepcion {
		// Generic text for the user. It is replaced by a more specific one only on the path that
		// is neither OK nor NOK, and the outer catch rewraps with whichever text is current.
		String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
		try {
			String mensajeAEnviar = this.micConsultaDeudaMapeoJMS.serializar(
					jms, true);
			// Blocking request/reply whose contract name comes from the property
			// mq.mic.consulta.deuda.contrato. A null reply is turned into an error just below.
			String mensajeRecibido = this.micConsultaDeudaControlMQ.consultar(
					mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES
							.getString("mq.mic.consulta.deuda.contrato"));
			if (mensajeRecibido == null) {
				String mensaje = "Se ha retornado el mensaje vacio.";
				Traza.error(this.getClass(),
						"Error de Servicio: Consulta de Deuda MIC: " + mensaje);
				throw new JmsExcepcion(mensaje, mensajeAuxiliar);
			}
			MicConsultaDeudaSalida salida = (MicConsultaDeudaSalida) this.micConsultaDeudaMapeoJMS
					.deserializar(mensajeRecibido, false, true);
			// Example: code OK returns salida untouched. Code NOK returns it with 0 rows returned
			// and 0 rows in total. Any other code throws.
			if (!OkNokEnum.OK.equals(salida.getResultadoConsulta()
					.getResultadoConsulta())) {
				salida.getControlPaginado().setCantidadRegistrosRetornados(
						new Long("0"));
				salida.getControlPaginado().setCantidadRegistrosTotales(
						new Long("0"));
				if (!OkNokEnum.NOK.equals(salida.getResultadoConsulta()
						.getResultadoConsulta())) {
					String mensaje = salida.getResultadoConsulta()
							.getDescripcionError();
					Traza.advertencia(this.getClass(),
							"Error de Servicio: Consulta de Deuda MIC: "
									+ mensaje);
					mensajeAuxiliar = "Se ha producido un error de servicio MIC";
					throw new JmsExcepcion(mensaje, mensajeAuxiliar);
				}
			}
			return salida;
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Consulta de Deuda MIC: "
							+ e.getMessage(), e);
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Same flow as consultarDeuda, with the credit mapper, the credit queue control and the
	 * contract property mq.mic.consulta.credito.contrato. A NOK result yields an empty page rather
	 * than an exception.
	 */
	@Override
	public MicConsultaCreditoSalida consultarCredito(MicConsultaCreditoEntrada jms)
			throws JmsExcepcion {
		String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
		try {
			String mensajeAEnviar = this.micConsultaCreditoMapeoJMS.serializar(
					jms, true);
			String mensajeRecibido = this.micConsultaCreditoControlMQ.consultar(
					mensajeAEnviar, Propiedades.SHIVA_PROPIEDADES
							.getString("mq.mic.consulta.credito.contrato"));
			if (mensajeRecibido == null) {
				String mensaje = "Se ha retornado el mensaje vacio.";
				Traza.error(this.getClass(),
						"Error de Servicio: Consulta de creditos MIC: " + mensaje);
				throw new JmsExcepcion(mensaje, mensajeAuxiliar);
			}
			MicConsultaCreditoSalida salida = (MicConsultaCreditoSalida) this.micConsultaCreditoMapeoJMS
					.deserializar(mensajeRecibido, false, true);
			if (!OkNokEnum.OK.equals(salida.getResultadoConsulta()
					.getResultadoConsulta())) {
				salida.getControlPaginado().setCantidadRegistrosRetornados(
						new Long("0"));
				salida.getControlPaginado().setCantidadRegistrosTotales(
						new Long("0"));
				if (!OkNokEnum.NOK.equals(salida.getResultadoConsulta()
						.getResultadoConsulta())) {
					String mensaje = salida.getResultadoConsulta()
							.getDescripcionError();
					Traza.advertencia(this.getClass(),
							"Error de Servicio: Consulta de Credito MIC: "
									+ mensaje);
					mensajeAuxiliar = "Se ha producido un error de servicio MIC";
					throw new JmsExcepcion(mensaje, mensajeAuxiliar);
				}
			}
			return salida;
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Consulta de creditos MIC: "
							+ e.getMessage(), e);
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Maps the DTO with the inherited mapeadorImputacionDtoJms, then sets invocation $01 and
	 * MIC_APROP_DEUDA_SIM. The message type set here is also part of the key used to look up the
	 * messaging record in enviarMensajeSimulacion.
	 */
	@Override
	public MicRespuestaADCSalida simularApropiarDeuda(MicTransaccionADCDto dto)
			throws JmsExcepcion {
		try {
			MicApropiacionDesapropiacionConfirmacionEntrada jms = mapeadorImputacionDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$01);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_APROP_DEUDA_SIM);

			return (MicRespuestaADCSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Apropiar Deuda MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Invocation $02 with MIC_APROP_MP_SIM. Unlike the other apropiacion simulations, this one
	 * copies fechaValor from the DTO's invoice detail onto the mapped message, overriding whatever
	 * the mapper placed there.
	 */
	@Override
	public MicRespuestaADCSalida simularApropiarMedioPago(MicTransaccionADCDto dto)
			throws JmsExcepcion {
		try {
			MicApropiacionDesapropiacionConfirmacionEntrada jms = mapeadorImputacionDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$02);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_APROP_MP_SIM);
			// Both the mapped message and the DTO must carry a detalleFactura. Otherwise the
			// NullPointerException is caught below and rewrapped as JmsExcepcion.
			jms.getDetalleFactura().setFechaValor(dto.getDetalleFactura().getFechaValor());
			return (MicRespuestaADCSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Apropiar Medio de Pago MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Invocation $03 with MIC_APROP_DEUDA_Y_MP_SIM; otherwise it follows the same steps as
	 * simularApropiarDeuda.
	 */
	@Override
	public MicRespuestaADCSalida simularApropiarDeudaYMedioPago(MicTransaccionADCDto dto)
			throws JmsExcepcion {
		try {
			MicApropiacionDesapropiacionConfirmacionEntrada jms = mapeadorImputacionDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$03);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP_SIM);
			return (MicRespuestaADCSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Apropiar Deuda y Medio de Pago MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * The charge simulations map with mapeadorCargoDtoJms and differ only in the invocation and
	 * message-type pair. Debit uses $06, credit uses $07 and interest uses $08, each with its
	 * matching *_SIM message type.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularCargoDebito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$06);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO_SIM);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Generacion Cargo Debito MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Credit charge: invocation $07 with MIC_GENERACION_CARGO_CREDITO_SIM.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularCargoCredito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$07);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO_SIM);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Generacion Cargo Credito MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Interest charge: invocation $08 with MIC_GENERACION_CARGO_INTERES_SIM.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularInteres(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$08);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_GENERACION_CARGO_INTERES_SIM);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Interes MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}
	
	/**
	 * Invocation $09 with MIC_DESCOBRO_SIM. Descobro is the only simulation whose record lookup in
	 * enviarMensajeSimulacion also filters on the ENVIADO state.
	 */
	@Override
	public MicRespuestaDescobroSalida simularDescobro(MicTransaccionDescobroDto dto) throws JmsExcepcion {
		try {
			MicDescobroEntrada jms = mapeadorDescobroDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$09);
			jms.setTipoMensaje(MensajeServicioEnum.MIC_DESCOBRO_SIM);
			return (MicRespuestaDescobroSalida) this.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulación Reversión MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Reuses the debit invocation $06 but sets no message type. The type returned by
	 * mapeadorCargoDtoJms is therefore what enviarMensajeSimulacion reads for the
	 * esMensajeDescobrosCalipso check and the record lookup.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoDebito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$06);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Generacion Contracargo Debito MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}

	/**
	 * Same as simularContracargoDebito with invocation $07. The message type is left as
	 * mapeadorCargoDtoJms set it.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoCredito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$07);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Generacion Contracargo Credito MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}
	
	/**
	 * Same pattern with invocation $08. The message type again comes from the mapper.
	 */
	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoInteres(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		try {
			MicGeneracionCargoEntrada jms = mapeadorCargoDtoJms(dto);
			jms.setTipoInvocacion(TipoInvocacionEnum.$08);
			return (MicRespuestaGeneracionCargoSalida) this
					.enviarMensajeSimulacion(jms);
		} catch (Exception e) {
			Traza.error(this.getClass(),
					"Error de servicio: Simulacion Contracargo Interes MIC: " + e.getMessage(), e);
			String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
			throw new JmsExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}
	}
	
	
	
	/**
	 * Runs in three guarded stages. First it resolves the ids, payload, contract and any existing
	 * record from the concrete input type. Then it sends the message. Last it stores the outcome
	 * and deserializes the reply. The record is written whatever happens once the send starts:
	 * PENDIENTE if the send throws, NORECIBIDO on a null reply, COMPLETADO otherwise.
	 */
	private JMS enviarMensajeSimulacion(JMS jms)
			throws JmsExcepcion {
		String mensajeAEnviar = null;
		String mensajeRecibido = null;
		Long idOperacion = null;
		Integer idTransaccion = null;
		Date fechaEnvio = null;
		MensajeServicioEnum tipoMensaje = null;
		CobMensajeriaTransaccionDto mensajeriaDto = null;
		// True means an existing record was found and must be updated. It is set to false when a
		// fresh DTO is built, which makes guardarMensajeria insert instead.
		boolean modificarMensajeria = true;
		String contrato = null;

		try {

			// The concrete type chooses the serializing mapper, the contract property and the
			// lookup variant. An input of none of these types is rejected before anything is sent.
			if (jms instanceof MicApropiacionDesapropiacionConfirmacionEntrada) {
				MicApropiacionDesapropiacionConfirmacionEntrada entradaADC = (MicApropiacionDesapropiacionConfirmacionEntrada) jms;
				idOperacion = entradaADC.getIdOperacion();
				// Ids are converted through toString. For example, a transaction id of 42 becomes
				// "42" and then Integer 42. A value outside the int range throws
				// NumberFormatException, which is not a NegocioExcepcion and so reaches the
				// caller's catch.
				idTransaccion = Integer.valueOf(entradaADC.getIdTransaccion().toString());
				tipoMensaje = entradaADC.getTipoMensaje();
				mensajeAEnviar = this.micADCMapeoJMS.serializar(jms, true);
				contrato = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.simulacion.adc.contrato");
				mensajeriaDto = (CobMensajeriaTransaccionDto) mensajeriaTransaccionServicio.buscarMensajePorIdOperacionTransaccion(idOperacion,
						idTransaccion,
						tipoMensaje);
			} else if (jms instanceof MicGeneracionCargoEntrada) {
				MicGeneracionCargoEntrada entradaCargo = (MicGeneracionCargoEntrada) jms;
				idOperacion = Long.valueOf(entradaCargo.getIdOperacion().toString());
				// For charge messages whose type marks them as Calipso descobros, the record is
				// keyed by the descobro messaging operation id instead of the plain operation id.
				// That id is used both for the lookup and for the saved record.
				if(entradaCargo.getTipoMensaje().esMensajeDescobrosCalipso()){
					idOperacion = Long.valueOf(entradaCargo.getIdOperacionDescobroMensajeria().toString());
				}
				idTransaccion = Integer.valueOf(entradaCargo.getIdTransaccion().toString());
				tipoMensaje = entradaCargo.getTipoMensaje();
				mensajeAEnviar = this.micGeneracionCargoMapeoJMS
						.serializar(jms, true);
				contrato = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.simulacion.cargo.contrato");
				mensajeriaDto = (CobMensajeriaTransaccionDto) mensajeriaTransaccionServicio.buscarMensajePorIdOperacionTransaccion(idOperacion,
						idTransaccion,
						tipoMensaje);
			} else if (jms instanceof MicDescobroEntrada) {
				MicDescobroEntrada entradaDescobro = (MicDescobroEntrada) jms;
				idOperacion = Long.valueOf(entradaDescobro.getIdOperacionDescobroMensajeria().toString());
				idTransaccion = Integer.valueOf(entradaDescobro.getIdTransaccion().toString());
				tipoMensaje = entradaDescobro.getTipoMensaje();
				mensajeAEnviar = micDescobroMapeoJMS.serializar(jms, true);
				contrato = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.simulacion.descobro.contrato");
				// For descobro, only a record in ENVIADO state counts as an existing record to
				// update.
				mensajeriaDto = (CobMensajeriaTransaccionDto) mensajeriaTransaccionServicio.buscarMensajePorIdOperacionTransaccionYEstadoMensaje(idOperacion,
						idTransaccion, tipoMensaje, MensajeEstadoEnum.ENVIADO);
			} else {
				throw new JmsExcepcion("Parametros de entrada incorrecta para la simulacion");
			}
			// When no prior record exists, a fresh DTO is used and the flag is set so it is
			// inserted rather than updated.
			if(mensajeriaDto == null) {
				mensajeriaDto = new CobMensajeriaTransaccionDto();
				modificarMensajeria = false;
			}
		} catch (NegocioExcepcion e2) {
			throw new JmsExcepcion(e2.getMessage(), e2);
		}

		try {			
			// Taken before the call so that a failed send still has a time to record as both its
			// creation date and its send date.
			fechaEnvio = new Date();
			mensajeRecibido = this.micSimulacionCobrosControlMQ
				.consultar(mensajeAEnviar, contrato);
		}
		catch (Exception e) {
			// Every field is reassigned because mensajeriaDto may be an existing record. Its retry
			// count is reset to 0 and its creation date is overwritten with this send time.
			mensajeriaDto.setIdTransaccion(idTransaccion);
			mensajeriaDto.setIdOperacion(idOperacion);
			mensajeriaDto.setServicio(tipoMensaje);
			mensajeriaDto.setEstado(MensajeEstadoEnum.PENDIENTE);
			mensajeriaDto.setFechaAlta(fechaEnvio);
			mensajeriaDto.setFechaEnvio(fechaEnvio);
			mensajeriaDto.setFechaRecepcion(null);
			mensajeriaDto.setCantReintentos(new Integer(0));
			mensajeriaDto.setMensajeEnviado(mensajeAEnviar);
			mensajeriaDto.setRespuestaRecibida(null);
			try {
				// If saving the PENDIENTE record fails, that error is thrown and the original send
				// error is not reported.
				guardarMensajeria(mensajeriaDto, modificarMensajeria);
			} catch (NegocioExcepcion e1) {
				throw new JmsExcepcion(e1.getMessage(), e1);
			}
			// The send failure is rethrown only after the pending state has been stored.
			throw new JmsExcepcion(e.getMessage(), e);
		}

		try {
			// A null reply is stored as NORECIBIDO before the exception is thrown, so the attempt
			// still leaves a record.
			if (mensajeRecibido == null) {
				mensajeriaDto.setIdTransaccion(idTransaccion);
				mensajeriaDto.setIdOperacion(idOperacion);
				mensajeriaDto.setServicio(tipoMensaje);
				mensajeriaDto.setEstado(MensajeEstadoEnum.NORECIBIDO);
				mensajeriaDto.setFechaAlta(fechaEnvio);
				mensajeriaDto.setFechaEnvio(fechaEnvio);
				mensajeriaDto.setFechaRecepcion(null);
				mensajeriaDto.setCantReintentos(new Integer(0));
				mensajeriaDto.setMensajeEnviado(mensajeAEnviar);
				mensajeriaDto.setRespuestaRecibida(null);
				guardarMensajeria(mensajeriaDto, modificarMensajeria);
				String mensajeAuxiliar = "Se ha producido un error en el servicio MIC.";
				String mensaje = "Se ha retornado el mensaje vacio.";
				throw new JmsExcepcion(mensaje,mensajeAuxiliar);
			}
			
			// Stored before deserializing, so the record shows COMPLETADO with the raw reply even
			// if parsing below fails.
			Date fechaRecepcion = new Date();
			mensajeriaDto.setIdTransaccion(idTransaccion);
			mensajeriaDto.setIdOperacion(idOperacion);
			mensajeriaDto.setServicio(tipoMensaje);
			mensajeriaDto.setEstado(MensajeEstadoEnum.COMPLETADO);
			mensajeriaDto.setFechaAlta(fechaEnvio);
			mensajeriaDto.setFechaEnvio(fechaEnvio);
			mensajeriaDto.setFechaRecepcion(fechaRecepcion);
			mensajeriaDto.setCantReintentos(new Integer(0));
			mensajeriaDto.setMensajeEnviado(mensajeAEnviar);
			mensajeriaDto.setRespuestaRecibida(mensajeRecibido);
			guardarMensajeria(mensajeriaDto, modificarMensajeria);

			// The reply is parsed with the response mapper that matches the input type. The first
			// stage only lets these three types through, so at least one check below sets salida.
			JMS salida = null;
			if (jms instanceof MicApropiacionDesapropiacionConfirmacionEntrada) {
				salida = (MicRespuestaADCSalida) this.micRespuestaADCMapeoJMS
						.deserializar(mensajeRecibido, true, true);
			}
			if (jms instanceof MicGeneracionCargoEntrada) {
				salida = (MicRespuestaGeneracionCargoSalida) this.micRespuestaGeneracionCargoMapeoJMS
						.deserializar(mensajeRecibido, true, true);
			}
			if (jms instanceof MicDescobroEntrada) {
				salida = (MicRespuestaDescobroSalida) this.micRespuestaDescobroMapeoJMS.deserializar(mensajeRecibido, true, true);
			}
			return salida;
		} catch (NegocioExcepcion e1) {
			throw new JmsExcepcion(e1.getMessage(), e1);
		}

	}
	
	/**
	 * Updates the record that was found, or inserts a new one through crearTransaccionPropagada,
	 * depending on the flag chosen during lookup.
	 */
	private void guardarMensajeria(CobMensajeriaTransaccionDto mensajeriaDto,
			boolean modificarMensajeria) throws NegocioExcepcion {
		if( modificarMensajeria) {
			mensajeriaTransaccionServicio.modificar(mensajeriaDto);
		}
		else {
			mensajeriaTransaccionServicio.crearTransaccionPropagada(mensajeriaDto);
		}
	}
	
	/**
	 * These accessors let the injected collaborators be read or replaced without relying on field
	 * injection.
	 */
	public IControlJms getMicConsultaDeudaControlMQ() {
		return micConsultaDeudaControlMQ;
	}

	public void setMicConsultaDeudaControlMQ(
			IControlJms micConsultaDeudaControlMQ) {
		this.micConsultaDeudaControlMQ = micConsultaDeudaControlMQ;
	}

	public MapeadorJMS getMicConsultaDeudaMapeoJMS() {
		return micConsultaDeudaMapeoJMS;
	}

	public void setMicConsultaDeudaMapeoJMS(
			MapeadorJMS micConsultaDeudaMapeoJMS) {
		this.micConsultaDeudaMapeoJMS = micConsultaDeudaMapeoJMS;
	}

	public IControlJms getMicConsultaCreditoControlMQ() {
		return micConsultaCreditoControlMQ;
	}

	public void setMicConsultaCreditoControlMQ(
			IControlJms micConsultaCreditoControlMQ) {
		this.micConsultaCreditoControlMQ = micConsultaCreditoControlMQ;
	}

	public MapeadorJMS getMicConsultaCreditoMapeoJMS() {
		return micConsultaCreditoMapeoJMS;
	}

	public void setMicConsultaCreditoMapeoJMS(
			MapeadorJMS micConsultaCreditoMapeoJMS) {
		this.micConsultaCreditoMapeoJMS = micConsultaCreditoMapeoJMS;
	}

	public IControlJms getMicSimulacionCobrosControlMQ() {
		return micSimulacionCobrosControlMQ;
	}

	public void setMicSimulacionCobrosControlMQ(
			IControlJms micSimulacionCobrosControlMQ) {
		this.micSimulacionCobrosControlMQ = micSimulacionCobrosControlMQ;
	}

	public IMensajeriaTransaccionServicio getMensajeriaTransaccionServicio() {
		return mensajeriaTransaccionServicio;
	}

	public void setMensajeriaTransaccionServicio(
			IMensajeriaTransaccionServicio mensajeriaTransaccionServicio) {
		this.mensajeriaTransaccionServicio = mensajeriaTransaccionServicio;
	}


}
