/*
 * Adapts Calipso collection requests between the application's input and output beans and the
 * generated SOAP port. Each public operation builds the port's request objects with the private
 * helpers, calls the injected port once, and maps the reply back through idDocumento, resultado
 * and notaCreditoDebito. A null reply becomes WebServiceExcepcion, a SOAP fault becomes
 * WebServiceFormatoMensajeExcepcion, and any other remote access failure becomes
 * WebServiceExcepcion. The only field besides the message prefix is the injected port, so the
 * three operations can be called in any order.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCreditoRespuesta;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.MedioPagoTralasdo;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleCargoSalidaCobranzasWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalDacota;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalTagetikCalipso;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.DetCtaNotaCredito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.DetDocumento;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.DetFactura;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.ListaDocumentos;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.ListaIds;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespCtaNotaCredito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespFactura;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespNotaCreditoDebito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespuestaApropiacion;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.RespuestaCobranza;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.Resultadocobranza;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas.WebServiceCalipsoCobranzasPortType;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Cliente de cobranzas de Calipso: apropiacion de deuda y medios de pago, confirmacion y
 * desapropiacion. Los comprobantes viajan por nombre de tipo y clase, la moneda por su signo2 y las
 * fechas como aaaa/MM/dd. Es un servicio RPC: las partes no informadas viajan vacias, nunca nulas.
 */
public class CalipsoCobranzasWS {

	/**
	 * Prefix shared by every exception message thrown by this client.
	 */
	private static final String MENSAJE = "WS CalipsoCobranzas";

	/**
	 * Generated JAX-WS port injected by Spring; every public operation makes exactly one call on
	 * it.
	 */
	@Autowired
	WebServiceCalipsoCobranzasPortType webServiceCalipsoCobranzasPortType;

	/**
	 * Apropia la factura y los creditos de la entrada y devuelve lo que Calipso aplico.
	 */
	public SalidaCalipsoApropiacionWS apropiarCobro(EntradaCalipsoApropiacionWS entrada) throws NegocioExcepcion {
		// The try spans both building the request and mapping the reply, so remote failures during
		// the port call are translated by the catches below.
		try {
			DetFactura factura = new DetFactura();
			DetalleFactura detalle = entrada.getDetalleFactura();
			// Without an invoice detail the port still receives an empty DetFactura, not null.
			if (!Validaciones.isObjectNull(detalle)) {
				factura.setIdDocumento(documento(detalle.getIdDocumento()));
				factura.setIdCobranza(detalle.getIdCobranza());
				// Enum values travel by name(); a missing enum leaves the field null here, unlike
				// the top-level parameters, which texto turns into empty strings.
				factura.setTipoOperacion(detalle.getTipoOperacion() != null ? detalle.getTipoOperacion().name() : null);
				// Only the peso amount is sent as the amount to cancel.
				factura.setMontoACancelar(detalle.getMontoACancelarEnPesos());
				factura.setTipoMora(detalle.getTipoMora());
				factura.setAlgoritmoMora(detalle.getAlgoritmoMora() != null ? detalle.getAlgoritmoMora().name() : null);
				factura.setImporteBonificacionIntereses(detalle.getImporteBonificacionIntereses());
				factura.setAcuerdoFacturacion(detalle.getAcuerdoFacturacion());
				factura.setAccionDiferenciaCambio(detalle.getAccionSobreDiferenciaDeCambio() != null ? detalle.getAccionSobreDiferenciaDeCambio().name() : null);
			}
			ListaDocumentos creditos = new ListaDocumentos();
			// Each account or credit note keeps its currency, which credito sends as its signo2.
			for (DetalleCTAoNotaCredito cta : entrada.getListaCtaONotaCredito()) {
				creditos.getDocumento().add(credito(cta.getIdDocumento(), cta.getIdCobranza(), cta.getImporte(), cta.getMoneda()));
			}
			ListaDocumentos mediosPago = new ListaDocumentos();
			// Payment methods reuse the same credit structure but are sent with a null currency.
			for (MedioPagoTralasdo medio : entrada.getListaMedioPago()) {
				mediosPago.getDocumento().add(credito(medio.getIdDocumento(), medio.getIdCobranza(), medio.getImporte(), null));
			}

			// Parameters are positional and must follow the port's signature order; the collection
			// date is formatted year/month/day with slashes, and every scalar passes through
			// texto.
			RespuestaApropiacion respuesta = webServiceCalipsoCobranzasPortType.apropiacion(
					texto(entrada.getIdOperacion()), texto(entrada.getNumeroTransaccion()), texto(entrada.getUsuarioCobrador()),
					texto(entrada.getModoOperacion() != null ? entrada.getModoOperacion().getDescripcionCorta() : null),
					texto(entrada.getMonedaOperacion() != null ? entrada.getMonedaOperacion().getSigno2() : null),
					texto(Utilidad.formatDateAAAAMMDDconBarra(entrada.getFechaCobranza())),
					texto(entrada.getTipoApropiacion() != null ? entrada.getTipoApropiacion().name() : null), factura, creditos, mediosPago);
			// The port returning no reply is reported the same way as a service error.
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}

			SalidaCalipsoApropiacionWS salida = new SalidaCalipsoApropiacionWS();
			salida.setIdOperacionTransaccion(respuesta.getIdTransaccionShiva());
			RespFactura respFactura = respuesta.getDetFactura();
			// The output invoice detail is set only when Calipso returned one; otherwise it stays
			// unset on the output.
			if (!Validaciones.isObjectNull(respFactura)) {
				DetalleFactura facturaSalida = new DetalleFactura();
				facturaSalida.setIdCobranza(respFactura.getIdCobranza());
				facturaSalida.setMontoCuenta(respFactura.getMontoCuenta());
				facturaSalida.setMontoCalculadoMora(respFactura.getMontoCalculadoMora());
				facturaSalida.setTipoCambioFechaCobro(respFactura.getTipoCambioFechaCobro());
				facturaSalida.setTipoCambioFechaEmision(respFactura.getTipoCambioFechaEmision());
				facturaSalida.setImporteAplicadoFechaEmisionPesos(respFactura.getImporteAplicadoFechaEmisionPesos());
				facturaSalida.setImporteAplicadoMonedaOrigen(respFactura.getImporteAplicadoMonedaOrigen());
				// Each result is appended to the list returned by the new detail's getter.
				for (Resultadocobranza resultado : respFactura.getResultado()) {
					facturaSalida.getListaResultadoApropiacion().add(resultado(resultado));
				}
				salida.setDetalleFactura(facturaSalida);
			}
			List<DetalleCTAoNotaCredito> listaCta = new ArrayList<DetalleCTAoNotaCredito>();
			// Each returned credit has its document id converted back to enums by name.
			for (RespCtaNotaCredito resp : respuesta.getCtaNotaCredito()) {
				DetalleCTAoNotaCredito cta = new DetalleCTAoNotaCredito();
				cta.setIdDocumento(idDocumento(resp.getIdDocumento()));
				cta.setIdCobranza(resp.getIdCobranza());
				cta.setTipoCambioFechaCobro(resp.getTipoCambioFechaCobro());
				cta.setTipoCambioFechaEmision(resp.getTipoCambioFechaEmision());
				cta.setImporteAplicadoFechaEmisionPesos(resp.getImporteAplicadoFechaEmisionPesos());
				cta.setImporteAplicadoMonedaOrigen(resp.getImporteAplicadoMonedaOrigen());
				// The resulting account detail is attached only when Calipso reports a resulting
				// document; its amount comes from importeResultante.
				if (!Validaciones.isObjectNull(resp.getCtaResultante())) {
					DetalleCTAoNotaCreditoRespuesta resultante = new DetalleCTAoNotaCreditoRespuesta();
					resultante.setCtaResultante(idDocumento(resp.getCtaResultante()));
					resultante.setImporte(resp.getImporteResultante());
					cta.setDetalleCtaNtaCre(resultante);
				}
				// resultado gives null when this credit carries no result.
				cta.setResultadoApropiacion(resultado(resp.getResultado()));
				listaCta.add(cta);
			}
			salida.setListaCTAoNotaDeCredito(listaCta);
			List<DetalleNotaCreditoDebito> listaNotas = new ArrayList<DetalleNotaCreditoDebito>();
			// Debit and credit notes in the reply are mapped one by one, keeping their order.
			for (RespNotaCreditoDebito resp : respuesta.getNotaCreditoDebito()) {
				listaNotas.add(notaCreditoDebito(resp));
			}
			salida.setListaNotasCreditoODebito(listaNotas);
			// The overall result of the call, separate from the per-document results above.
			salida.setResultadoInvocacion(resultado(respuesta.getResultado()));
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " Apropiacion - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + " Apropiacion: Falla de conexion: " + e);
		}
	}

	/**
	 * Confirma en Calipso las facturas, cargos y creditos apropiados de la operacion.
	 */
	public SalidaCalipsoConfirmacionWS confirmarCobro(EntradaCalipsoConfirmacionWS entrada) throws NegocioExcepcion {
		try {
			// Confirmation sends only ids: collection ids for invoices and credits, and movement
			// ids for charges.
			RespuestaCobranza respuesta = webServiceCalipsoCobranzasPortType.confirmacion(texto(entrada.getIdOperacion()),
					texto(entrada.getUsuarioCobrador()), idsFacturas(entrada.getListaFacturasAConfirmar()),
					idsCargos(entrada.getListaCargosAConfirmar()), idsCreditos(entrada.getListaCtaONotaCreditoAConfirmar()));
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			SalidaCalipsoConfirmacionWS salida = new SalidaCalipsoConfirmacionWS();
			// A null, blank or "-" id means none and maps to null; any other value is parsed as a
			// decimal integer, e.g. "123" gives 123.
			salida.setIdOperacion(Validaciones.isNullEmptyOrDash(respuesta.getIdOperacionShiva()) ? null : new BigInteger(respuesta.getIdOperacionShiva()));
			salida.setResultadoInvocacion(resultado(respuesta.getResultado()));
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " Confirmacion - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + " Confirmacion: Falla de conexion: " + e);
		}
	}

	/**
	 * Desapropia en Calipso las facturas, cargos y creditos de la operacion.
	 */
	public SalidaCalipsoDesapropiacionWS desapropiarOperacion(EntradaCalipsoDesapropiacionWS entrada) throws NegocioExcepcion {
		try {
			// Uses the same id lists as confirmation, built by the same helpers, but calls the
			// desapropiacion operation.
			RespuestaCobranza respuesta = webServiceCalipsoCobranzasPortType.desapropiacion(texto(entrada.getIdOperacion()),
					texto(entrada.getUsuarioCobrador()), idsFacturas(entrada.getListaFacturasADesapropiar()),
					idsCargos(entrada.getListaCargosADesapropiar()), idsCreditos(entrada.getListaCtaONotaCreditoADesapropiar()));
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			SalidaCalipsoDesapropiacionWS salida = new SalidaCalipsoDesapropiacionWS();
			// The id is mapped the same way as in confirmarCobro.
			salida.setIdOperacion(Validaciones.isNullEmptyOrDash(respuesta.getIdOperacionShiva()) ? null : new BigInteger(respuesta.getIdOperacionShiva()));
			salida.setResultadoInvocacion(resultado(respuesta.getResultado()));
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " Desapropiacion - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + " Desapropiacion: Falla de conexion: " + e);
		}
	}

	/**
	 * Maps one debit or credit note from the reply; the only failure it raises is an unparseable
	 * due date.
	 */
	private DetalleNotaCreditoDebito notaCreditoDebito(RespNotaCreditoDebito resp) throws WebServiceExcepcion {
		DetalleNotaCreditoDebito nota = new DetalleNotaCreditoDebito();
		nota.setCtaoNotaCredito(idDocumento(resp.getIdDocumento()));
		nota.setIdCobranza(resp.getIdCobranza());
		nota.setIdDocumentoCuentasCobranza(resp.getIdDocumentoCuentasCobranza());
		// A blank or "-" due date leaves the field unset; a date that cannot be parsed becomes
		// WebServiceExcepcion.
		if (!Validaciones.isNullEmptyOrDash(resp.getFechaVencimiento())) {
			try {
				nota.setFechaVencimiento(Utilidad.parseFechaBarraString(resp.getFechaVencimiento()));
			} catch (ParseException e) {
				throw new WebServiceExcepcion(MENSAJE + ": Falla en parseo de fechas: " + e);
			}
		}
		nota.setImporte(resp.getImporte());
		nota.setImporteAplicado(resp.getImporteAplicado());
		nota.setImporteCapital(resp.getImporteCapital());
		nota.setImporteImpuestos(resp.getImporteImpuestos());
		// The currency is looked up by signo2 and the origin by enum name, mirroring how they were
		// sent.
		nota.setMoneda(MonedaEnum.getEnumBySigno2(resp.getMoneda()));
		nota.setOrigenDelDocumento(OrigenDocumentoEnum.getEnumByName(resp.getOrigenDelDocumento()));
		// Both extra-information groups are always attached, even when every field in them is
		// null.
		InformacionAdicionalTagetikCalipso tagetik = new InformacionAdicionalTagetikCalipso();
		tagetik.setRazonSocialCliente(resp.getRazonSocialCliente());
		tagetik.setTipoCliente(resp.getTipoCliente());
		tagetik.setCuit(resp.getCuit());
		nota.setInformacionAdicionalTagetikCalipso(tagetik);
		InformacionAdicionalDacota dacota = new InformacionAdicionalDacota();
		dacota.setUnidadOperativa(resp.getUnidadOperativa());
		dacota.setSubTipo(resp.getSubTipo());
		dacota.setHolding(resp.getHolding());
		nota.setInformacionAdicionalDacota(dacota);
		return nota;
	}

	/**
	 * Shared by account or credit note entries and payment methods; a null currency is sent as a
	 * null moneda.
	 */
	private DetCtaNotaCredito credito(IdDocumento idDocumento, BigInteger idCobranza, java.math.BigDecimal importe, MonedaEnum moneda) {
		DetCtaNotaCredito credito = new DetCtaNotaCredito();
		credito.setIdDocumento(documento(idDocumento));
		credito.setIdCobranza(idCobranza);
		credito.setImporte(importe);
		credito.setMoneda(moneda != null ? moneda.getSigno2() : null);
		return credito;
	}

	/**
	 * Keeps the input order; for invoices the id sent is the collection id.
	 */
	private ListaIds idsFacturas(List<DetalleFactura> facturas) {
		ListaIds ids = new ListaIds();
		for (DetalleFactura factura : facturas) {
			ids.getId().add(factura.getIdCobranza());
		}
		return ids;
	}

	/**
	 * For charges the id sent is the movement id, not a collection id.
	 */
	private ListaIds idsCargos(List<DetalleCargoSalidaCobranzasWs> cargos) {
		ListaIds ids = new ListaIds();
		for (DetalleCargoSalidaCobranzasWs cargo : cargos) {
			ids.getId().add(cargo.getIdMovMer());
		}
		return ids;
	}

	/**
	 * For credits the id sent is the collection id, as for invoices.
	 */
	private ListaIds idsCreditos(List<DetalleCTAoNotaCredito> creditos) {
		ListaIds ids = new ListaIds();
		for (DetalleCTAoNotaCredito credito : creditos) {
			ids.getId().add(credito.getIdCobranza());
		}
		return ids;
	}

	/**
	 * Null in gives null out; type and class travel as enum names, branch and number unchanged.
	 */
	private DetDocumento documento(IdDocumento id) {
		if (Validaciones.isObjectNull(id)) {
			return null;
		}
		DetDocumento documento = new DetDocumento();
		documento.setTipoComprobante(id.getTipoComprobante() != null ? id.getTipoComprobante().name() : null);
		documento.setClaseComprobante(id.getClaseComprobante() != null ? id.getClaseComprobante().name() : null);
		documento.setSucursalComprobante(id.getSucursalComprobante());
		documento.setNumeroComprobante(id.getNumeroComprobante());
		return documento;
	}

	/**
	 * Reverse of documento: names are looked up in the comprobante enums, and null stays null.
	 */
	private IdDocumento idDocumento(DetDocumento documento) {
		if (Validaciones.isObjectNull(documento)) {
			return null;
		}
		IdDocumento id = new IdDocumento();
		id.setTipoComprobante(TipoComprobanteEnum.getEnumByName(documento.getTipoComprobante()));
		id.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(documento.getClaseComprobante()));
		id.setSucursalComprobante(documento.getSucursalComprobante());
		id.setNumeroComprobante(documento.getNumeroComprobante());
		return id;
	}

	/**
	 * Copies the result code, error code and description; a missing result gives null.
	 */
	private Resultado resultado(Resultadocobranza resultadoCobranza) {
		if (Validaciones.isObjectNull(resultadoCobranza)) {
			return null;
		}
		Resultado resultado = new Resultado();
		resultado.setResultado(resultadoCobranza.getResultado());
		resultado.setCodigoError(resultadoCobranza.getCodigoerror());
		resultado.setDescripcionError(resultadoCobranza.getDescripcionerror());
		return resultado;
	}

	/**
	 * Turns null into an empty string and anything else into toString(), e.g. a BigInteger 42
	 * becomes "42".
	 */
	private String texto(Object valor) {
		return valor == null ? "" : valor.toString();
	}
}
