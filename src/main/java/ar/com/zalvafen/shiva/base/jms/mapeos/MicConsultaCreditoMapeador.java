/*
 * Builds the fixed-layout text request for the MIC credit query and parses the fixed-width reply
 * into a result with pagination counters, a query status and a list of credits. serializar turns
 * the request into an ordered list of name/value fields. JmsUtilidad renders them behind a header
 * read from the property mq.mic.consulta.credito.servicio and checks the result against the
 * configured lengths. On the reply side, verificarLongitudMsjRecibida and verificarServicio check
 * the total length and the header. deserializar removes the header and moves one shared cursor
 * through the ordered field definitions of getDefaultFormatoMensajeJMS(). The reply methods all
 * use that format's synchronous header length, so it must match the layout the peer actually
 * sends.
 */
package ar.com.zalvafen.shiva.base.jms.mapeos;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaCreditoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaCreditoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicCredito;
import ar.com.zalvafen.shiva.base.jms.util.JmsUtilidad;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.jms.util.definicion.CampoAEnviarJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.TipoDatoEnum;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clase MapeadorJMS para el servicio JMS de consulta de créditos de MIC
 * 
 */
public class MicConsultaCreditoMapeador extends MapeadorJMS {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS#serializar(ar.com.zalvafen
	 * .shiva.base.dto.JMS, boolean)
	 */
	@Override
	public String serializar(JMS jms, boolean esSincronico) throws NegocioExcepcion {

		// The cast assumes the caller passes a MicConsultaCreditoEntrada; any other JMS subtype
		// fails with ClassCastException before a single field is built.
		MicConsultaCreditoEntrada datosAEnviar = (MicConsultaCreditoEntrada) jms;

		// Each entry pairs a field name with its text value; plain fields pass null for the group
		// element name and index, while client entries carry the element name "cliente" and a
		// position inside listaClientes.
		List<CampoAEnviarJMS> listaCamposAEnviar = new ArrayList<CampoAEnviarJMS>();

		// Positions start at 1; for example clients [100, 200] become (listaClientes, cliente, 1,
		// "100") and (listaClientes, cliente, 2, "200"). An empty client list adds no entries, and
		// a null list would throw NullPointerException in the for-each.
		int j = 1;
		for (BigInteger codigoCliente : datosAEnviar.getListaClientes()) {
			Integer contador = Integer.valueOf(j);
			listaCamposAEnviar
					.add(new CampoAEnviarJMS("listaClientes", "cliente", contador, (codigoCliente.toString())));
			j++;
		}
		// Optional numeric filters are tested for null first because String.valueOf on a null
		// reference yields the literal text "null"; a missing value is sent as an empty string
		// instead.
		listaCamposAEnviar.add(new CampoAEnviarJMS("tipoMedioPago", null, null, (datosAEnviar.getTipoMedioPago() != null ? String.valueOf(datosAEnviar.getTipoMedioPago()) : "")));
		// Dates go to Utilidad.formatDateAAAAMMDD without a null check here, unlike the numeric
		// filters, so a null date is left entirely to that helper.
		listaCamposAEnviar.add(new CampoAEnviarJMS("fechaDesde", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getFechaDesde())));
		listaCamposAEnviar.add(new CampoAEnviarJMS("fechaHasta", null, null, Utilidad.formatDateAAAAMMDD(datosAEnviar.getFechaHasta())));
		listaCamposAEnviar.add(new CampoAEnviarJMS("acuerdo", null, null, (datosAEnviar.getAcuerdo() != null ? String.valueOf(datosAEnviar.getAcuerdo()) : "")));

		// The remaining fields form the pagination cursor, all read from getInformacionPaginado(),
		// which is called again on every access and must not return null, or the first of these
		// lines throws NullPointerException. Each null cursor value is sent as an empty string.
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"cantidadRegistrosARetornar",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getCantidadRegistrosARetornar() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getCantidadRegistrosARetornar()) : "")));
		// In the message this field is named codigoCliente but it carries the last remanente
		// client code of the cursor, not one of the listaClientes entries.
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"codigoCliente",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimoCodigoClienteRemanente() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimoCodigoClienteRemanente())
								: "")));
		// The remanente part of the cursor is four values: client code, account, type code and
		// date, added in that order.
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"cuenta",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimaCuentaRemanente() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimaCuentaRemanente()) : "")));
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"codigoTipoRemanente",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimoCodigoTipoRemanente() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimoCodigoTipoRemanente())
								: "")));
		// Like the filter dates, the cursor dates are formatted without a null check in this
		// method.
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"ultimaFechaRemanente",
						null,
						null,
						(Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionPaginado().getUltimaFechaRemanente()))));
		// The nota de crédito part of the cursor follows: MIC reference number, date, client and
		// account.
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"ultimoNumeroReferenciaMicNC",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimoNumeroReferenciaMicNC() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimoNumeroReferenciaMicNC())
								: "")));
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"ultimaFechaNotaCredito",
						null,
						null,
						(Utilidad.formatDateAAAAMMDD(datosAEnviar.getInformacionPaginado().getUltimaFechaNotaCredito()))));
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"ultimoClienteNotaCredito",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimoClienteNotaCredito() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimoClienteNotaCredito()) : "")));
		listaCamposAEnviar
				.add(new CampoAEnviarJMS(
						"ultimaCuentaNotaCredito",
						null,
						null,
						(datosAEnviar.getInformacionPaginado().getUltimaCuentaNotaCredito() != null ? String
								.valueOf(datosAEnviar.getInformacionPaginado().getUltimaCuentaNotaCredito()) : "")));

		// The same property is what verificarServicio compares against the reply header, so
		// request and reply share one configured service identifier.
		String datosCabecera = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.consulta.credito.servicio");
		/* Se genera el mensaje a enviar a la cola de JMS */
		String mensaje = JmsUtilidad.generarMensaje(getDefaultFormatoMensajeJMS(), listaCamposAEnviar, datosCabecera);
		// The request is checked against the serializable header and body lengths, which are
		// separate settings from the deserializable lengths used when reading replies.
		JmsUtilidad.verificarLongitudTotalMensaje(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraSerializable(),
				getDefaultFormatoMensajeJMS().getLontitudFijaMensajeSerializable(), mensaje);

		return mensaje;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS#
	 * verificarLongitudMsjRecibida(java.lang.String, boolean)
	 */
	@Override
	public boolean verificarLongitudMsjRecibida(String msj, boolean esSincronico) throws NegocioExcepcion {

		// The expected size is the synchronous reply header plus the reply body; with a header of
		// 8 and a body of 500 only a 508-character string passes. The esSincronico flag is not
		// consulted, and a null msj throws NullPointerException.
		int total = getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync()
				+ getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable();
		if (total != msj.length()) {
			return false;
		} else {
			return true;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS#deserializar(java.lang
	 * .String, boolean, boolean)
	 */
	@Override
	public JMS deserializar(String mensajeRecibido, boolean camposSeteables, boolean esSincronico)
			throws NegocioExcepcion {
		
		// The total length is checked again before any slicing, so the substring offsets below
		// stay inside the text as long as the field definitions add up to the body length.
		JmsUtilidad.verificarLongitudTotalMensaje(
				getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync(), getDefaultFormatoMensajeJMS()
						.getLontitudFijaMensajeDeserializable(), mensajeRecibido);
		
		/* Se deserializa el mensaje recibido de JMS */
		String msg = mensajeRecibido;
		// The header is cut off only when its configured length is positive; with a header length
		// of 8, parsing starts at index 8, and with 0 the whole message is treated as body.
		if(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync() > 0) {
			msg = mensajeRecibido.substring(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync(), msg.length());
		}
		// The complete body, every credit included, is written to the audit trace.
		Traza.auditoria(getClass(), "Mensaje sin cabecera: " + msg);
		
		// The nested holders reached through getControlPaginado, getResultadoConsulta and
		// getListaCreditos are used without being created here, so MicConsultaCreditoSalida must
		// provide them.
		MicConsultaCreditoSalida datosRecibidos = new MicConsultaCreditoSalida();

		// Field positions are never stored in the definitions; they are summed while walking this
		// ordered list, so its order must match the reply layout exactly.
		List<Campo> camposEntrada = getDefaultFormatoMensajeJMS().getCamposDeserializableOrdenada();

		// posInicial is the single cursor into msg. Each recognised field sets posFinal to
		// posInicial plus its length, slices that range and then advances posInicial. A definition
		// whose type and name pair is not handled below does not move the cursor, so every later
		// field would be read from the wrong offset.
		int posInicial = 0;
		int posFinal = 0;

		for (Campo campo : camposEntrada) {
			String nombreCampo = campo.getNombre();
			int longitud = campo.getLongitud();

			// The data type is checked before the name, so a known name declared with a different
			// type is skipped without consuming characters.
			if (campo.getTipoDato().equals(TipoDatoEnum.NUMERICO)) {

				// Long.valueOf does not trim, so numeric counters must arrive as digits padded
				// with zeros; a value such as " 12" with a leading space raises
				// NumberFormatException, which is then wrapped.
				if ("cantidadRegistrosRetornados".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal = posInicial + longitud;
						Long valor = Long.valueOf((msg.substring(posInicial, posFinal)));
						datosRecibidos.getControlPaginado().setCantidadRegistrosRetornados(valor);
						posInicial += longitud;
					} catch (Exception e) {
						String desc = "Error en el campo cantidadRegistrosRetornados";
						Traza.error(getClass(), desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
				if ("cantidadRegistrosTotales".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal = posInicial + longitud;
						Long valor = Long.valueOf((msg.substring(posInicial, posFinal)));
						datosRecibidos.getControlPaginado().setCantidadRegistrosTotales(valor);
						posInicial += longitud;
					} catch (Exception e) {
						String desc = "Error en el campo cantidadRegistrosTotales";
						Traza.error(getClass(), desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
			}

			if (campo.getTipoDato().equals(TipoDatoEnum.ALFANUMERICO)) {

				// The status text is trimmed and looked up by description in OkNokEnum; what an
				// unrecognised description produces depends on getEnumByDescripcion.
				if ("resultadoConsulta".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal = posInicial + longitud;
						String valor = (msg.substring(posInicial, posFinal));
						OkNokEnum enumerador = OkNokEnum.getEnumByDescripcion(valor.trim());
						datosRecibidos.getResultadoConsulta().setResultadoConsulta(enumerador);
						posInicial += longitud;
					} catch (Exception e) {
						String desc = "Error en el campo resultadoConsulta";
						Traza.error(getClass(), desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
				if ("codigoError".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal = posInicial + longitud;
						String valor = msg.substring(posInicial, posFinal);
						// Alphanumeric values are trimmed, so the padding of the fixed-width field
						// is not kept in the result.
						datosRecibidos.getResultadoConsulta().setCodigoError(valor.trim());
						posInicial += longitud;
					} catch (Exception e) {
						String desc = "Error en el campo codigoError";
						Traza.error(getClass(), desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
				if ("descripcionError".equalsIgnoreCase(nombreCampo)) {
					try {
						posFinal = posInicial + longitud;
						String valor = msg.substring(posInicial, posFinal);
						datosRecibidos.getResultadoConsulta().setDescripcionError(valor.trim());
						posInicial += longitud;
					} catch (Exception e) {
						String desc = "Error en el campo descripcionError";
						Traza.error(getClass(), desc, e);
						throw new NegocioExcepcion(desc, e);
					}
				}
			}
			// listaCreditos is a repeating group: its longitud is the number of occurrences, not a
			// character count. With longitud 3 and sub-fields totalling 120 characters, the group
			// consumes 360 characters.
			if (campo.getTipoDato().equals(TipoDatoEnum.AGRUPADOR) && ("listaCreditos".equalsIgnoreCase(nombreCampo))) {

				int contador = 0;

				// The loop always runs longitud times, whatever number of credits the reply really
				// holds. Slots that are not used are still parsed and are only filtered out after
				// each occurrence is built.
				while (campo.getLongitud() > contador) {

					// A fresh MicCredito is created per occurrence, so no values leak from one
					// slot into the next.
					MicCredito credito = new MicCredito();

					// The sub-fields of each occurrence are read in definition order with the same
					// shared cursor, so occurrence n starts exactly where occurrence n-1 ended.
					for (Campo campoAgrupador : campo.getAgrupadorOrdenada()) {

						String nombreCampoAgrupador = campoAgrupador.getNombre();
						int longitudAgrupador = campoAgrupador.getLongitud();

						if (campoAgrupador.getTipoDato().equals(TipoDatoEnum.ALFANUMERICO)) {

							if ("tipoCredito".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									// tipoCredito is resolved through getEnumByValor, while
									// tipoComprobante and claseComprobante use getEnumByName; each
									// enum is matched on a different key, which matters when
									// adding codes.
									TipoCreditoEnum enumerador = TipoCreditoEnum.getEnumByValor(valor.trim());
									credito.setTipoCredito(enumerador);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo tipoCredito";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("tipoComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									TipoComprobanteEnum enumerador = TipoComprobanteEnum.getEnumByName(valor.trim());
									// The sub-objects reached through getInformacionNotaCredito,
									// getInformacionRemanente, getInformacionGeneral,
									// getInformacionAdicionalTagetikNotaCreditoMic and
									// getInformacionAdicionalDacota are written to directly, so
									// MicCredito must create them.
									credito.getInformacionNotaCredito().setTipoComprobante(enumerador);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo tipoComprobante";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("claseComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									TipoClaseComprobanteEnum enumerador = TipoClaseComprobanteEnum
											.getEnumByName(valor.trim());
									credito.getInformacionNotaCredito().setClaseComprobante(enumerador);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo claseComprobante";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("sucursalComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionNotaCredito().setSucursalComprobante(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo sucursalComprobante";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("numeroComprobante".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionNotaCredito().setNumeroComprobante(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo numeroComprobante";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("descripcionTipoRemanente".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionRemanente().setDescripcionTipoRemanente(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo descripcionTipoRemanente";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("codigoMarcaReclamo".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setCodigoMarcaReclamo(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoMarcaReclamo";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("descripcionMarcaReclamo".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setDescripcionMarcaReclamo(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo descripcionMarcaReclamo";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("codigoMarcaCyQ".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									// This value is stored exactly as sliced, with no trim, so it
									// keeps the padding of its fixed-width field.
									credito.getInformacionGeneral().setCodigoMarcaCyQ(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoMarcaCyQ";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("descripcionMarcaCyQ".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setDescripcionMarcaCyQ(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo descripcionMarcaCyQ";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("codigoEstadoCredito".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setCodigoEstadoCredito((valor.trim()));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoEstadoCredito";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("descripcionEstadoCredito".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setDescripcionEstadoCredito(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo descripcionEstadoCredito";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("razonSocialCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setRazonSocialCliente(
											valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo razonSocialCliente";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("tipoCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setTipoCliente(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo tipoCliente";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("cuit".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setCuit(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo cuit";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("marketingCustomerGroup".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setMarketingCustomerGroup(
											valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo marketingCustomerGroup";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("descripcionTipoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setDescripcionTipoFactura(
											valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo descripcionTipoFactura";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("indicadorPeticionCorte".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalDacota().setIndicadorPeticionCorte(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo indicadorPeticionCorte";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("codigoTarifa".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalDacota().setCodigoTarifa(valor.trim());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoTarifa";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
						}
						// Numeric sub-fields are parsed from the raw slice without trimming
						// (except the amounts below), so they must be digits padded with zeros.
						if (campoAgrupador.getTipoDato().equals(TipoDatoEnum.NUMERICO)) {

							if ("codigoCliente".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									// An occurrence slot filled with zeros, such as "0000000000",
									// parses to BigInteger.ZERO; the check after the loop relies
									// on this to drop unused slots.
									BigInteger valor = new BigInteger(msg.substring(posInicial, posFinal));
									credito.setCodigoCliente((valor));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoCliente";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("cuenta".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									// new Integer rejects values outside the int range, and the
									// resulting exception is wrapped like any other parse failure.
									Integer valor = new Integer(msg.substring(posInicial, posFinal));
									credito.setCuenta((valor));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo cuenta";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("numeroReferenciaMIC".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									// Parsing through Long and converting back to text removes
									// leading zeros: "000123" is stored as "123". It also rejects
									// anything that is not a number.
									Long valor = new Long(msg.substring(posInicial, posFinal));
									credito.getInformacionNotaCredito().setNumeroReferenciaMic(valor.toString());
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo numeroReferenciaMIC";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("codigoTipoRemanente".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Integer valor = new Integer(msg.substring(posInicial, posFinal));
									credito.getInformacionRemanente().setCodigoTipoRemanente(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo codigoTipoRemanente";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							// Amounts are trimmed, converted with Utilidad.stringToBigDecimal and
							// passed to Utilidad.formatCurrencyBD with 2 as its second argument;
							// saldo and importeOriginal follow the same path.
							if ("importe".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									BigDecimal val = Utilidad.formatCurrencyBD(
											Utilidad.stringToBigDecimal(valor.trim()), 2);
									credito.getInformacionGeneral().setImporte(val);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo importe";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("saldo".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									BigDecimal val = Utilidad.formatCurrencyBD(
											Utilidad.stringToBigDecimal(valor.trim()), 2);
									credito.getInformacionGeneral().setSaldo(val);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo saldo";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							// Dates are handed untrimmed to Utilidad.deserializeAndFormatDate, so
							// the accepted text layout, including blank dates, is decided by that
							// helper.
							if ("fechaAlta".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Date valor = Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setFechaAlta(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo fechaAlta";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("fechaEmision".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Date valor = Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setFechaEmision(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo fechaEmision";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("fechaVencimiento".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Date valor = Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setFechaVencimiento(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo fechaVencimiento";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("fechaUltimoMovimientoCobroPP".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Date valor = Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
									credito.getInformacionGeneral().setFechaUltimoMovimientoCobroPP(valor);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo fechaUltimoMovimientoCobroPP";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("cicloFacturacion".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Integer valor = new Integer(msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setCicloFacturacion((valor));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo cicloFacturacion";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("tipoFactura".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Integer valor = new Integer(msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setTipoFactura((valor));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo tipoFactura";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("importeOriginal".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									String valor = (msg.substring(posInicial, posFinal));
									BigDecimal val = Utilidad.formatCurrencyBD(
											Utilidad.stringToBigDecimal(valor.trim()), 2);
									credito.getInformacionAdicionalTagetikNotaCreditoMic().setImporteOriginal(val);
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo importeOriginal";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
							if ("fechaVencimientoMora".equalsIgnoreCase(nombreCampoAgrupador)) {
								try {
									posFinal = posInicial + longitudAgrupador;
									Date valor = Utilidad.deserializeAndFormatDate(msg.substring(posInicial, posFinal));
									credito.getInformacionAdicionalDacota().setFechaVencimientoMora((valor));
									posInicial += longitudAgrupador;
								} catch (Exception e) {
									String desc = "Error en el campo fechaVencimientoMora";
									Traza.error(getClass(), desc, e);
									throw new NegocioExcepcion(desc, e);
								}
							}
						}
					}

					// Occurrences whose client code is zero are discarded as padding. If the group
					// has no codigoCliente definition and MicCredito leaves the code null,
					// BigInteger.ZERO.equals(null) is false and the credit is kept.
					if (!(BigInteger.ZERO.equals(credito.getCodigoCliente()))) {
						datosRecibidos.getListaCreditos().add(credito);
					}

					// The counter moves on even for discarded slots, so the number of occurrences
					// parsed always equals the group's longitud.
					contador++;
				}

			}

		}

		// The result comes back typed as JMS; callers cast it to MicConsultaCreditoSalida to reach
		// the credits and pagination control.
		return datosRecibidos;
	}
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS#verificarServicio(java.lang.String, boolean)
	 */
	@Override
	public boolean verificarServicio(String msj, boolean esSincronico) throws NegocioExcepcion {

		// The header is checked only when the synchronous header length is positive; with no
		// header configured every message is accepted. The esSincronico flag is not consulted.
		if (getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync() > 0) {
			String servicio = Propiedades.SHIVA_PROPIEDADES.getString("mq.mic.consulta.credito.servicio");
			
			// A message shorter than the header length makes substring throw
			// StringIndexOutOfBoundsException here, which is not turned into NegocioExcepcion.
			String msg = msj.substring(0, getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync());
			
			// The comparison trims the header and ignores case; with a header length of 10, "abc"
			// followed by seven spaces matches a configured service name of ABC.
			if (servicio.equalsIgnoreCase(msg.trim())) {
				return true;
			} else {
				return false;
			}

		} else {
			return true;
		}
	}

}
