/*
 * Declares the SOAP contract for Calipso collections as a JAX-WS service endpoint interface, from
 * which a client proxy sends each call as an RPC message in the urn:WSDL namespace. In RPC style
 * each parameter becomes a named part of the message, so the partName values, not the Java
 * parameter names, have to match the WSDL. Confirmacion and Desapropiacion take ListaIds lists of
 * ids, such as the idCobranza values that Apropiacion returns per invoice and per document.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type de cobranzas de Calipso: apropiacion de deuda y medios de pago, confirmacion y
 * desapropiacion de la operacion. Estilo RPC, como los demas servicios de Calipso.
 */
@WebService(targetNamespace = "urn:WSDL", name = "WebServiceCalipsoCobranzasPortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface WebServiceCalipsoCobranzasPortType {

	// Appropriation sends one invoice plus two ListaDocumentos lists, credit documents and payment
	// means, which share the same entry type; all scalar inputs, including the collection date,
	// are strings passed as given.
	@WebResult(name = "RespuestaApropiacion", targetNamespace = "urn:WSDL", partName = "RespuestaApropiacion")
	@WebMethod(operationName = "Apropiacion", action = "urn:WebServiceCalipsoCobranzasAction")
	RespuestaApropiacion apropiacion(
			@WebParam(partName = "idOperacionShiva", name = "idOperacionShiva") String idOperacionShiva,
			@WebParam(partName = "idTransaccionShiva", name = "idTransaccionShiva") String idTransaccionShiva,
			@WebParam(partName = "usuarioCobrador", name = "usuarioCobrador") String usuarioCobrador,
			@WebParam(partName = "modoOperacion", name = "modoOperacion") String modoOperacion,
			@WebParam(partName = "monedaOperacion", name = "monedaOperacion") String monedaOperacion,
			@WebParam(partName = "fechaCobranza", name = "fechaCobranza") String fechaCobranza,
			@WebParam(partName = "tipoApropiacion", name = "tipoApropiacion") String tipoApropiacion,
			@WebParam(partName = "detalleFactura", name = "detalleFactura") DetFactura detalleFactura,
			@WebParam(partName = "listaCtaNotaCredito", name = "listaCtaNotaCredito") ListaDocumentos listaCtaNotaCredito,
			@WebParam(partName = "listaMediosPago", name = "listaMediosPago") ListaDocumentos listaMediosPago);

	// All three operations share the same SOAP action, so the server tells them apart by the
	// operation element in the RPC body; invoices, charges and credit documents each get their own
	// id list.
	@WebResult(name = "RespuestaCobranza", targetNamespace = "urn:WSDL", partName = "RespuestaCobranza")
	@WebMethod(operationName = "Confirmacion", action = "urn:WebServiceCalipsoCobranzasAction")
	RespuestaCobranza confirmacion(
			@WebParam(partName = "idOperacionShiva", name = "idOperacionShiva") String idOperacionShiva,
			@WebParam(partName = "usuarioCobrador", name = "usuarioCobrador") String usuarioCobrador,
			@WebParam(partName = "listaFacturas", name = "listaFacturas") ListaIds listaFacturas,
			@WebParam(partName = "listaCargos", name = "listaCargos") ListaIds listaCargos,
			@WebParam(partName = "listaCtaNotaCredito", name = "listaCtaNotaCredito") ListaIds listaCtaNotaCredito);

	// Same parameters and reply type as confirmacion; only the operation name decides whether the
	// listed ids are confirmed or released.
	@WebResult(name = "RespuestaCobranza", targetNamespace = "urn:WSDL", partName = "RespuestaCobranza")
	@WebMethod(operationName = "Desapropiacion", action = "urn:WebServiceCalipsoCobranzasAction")
	RespuestaCobranza desapropiacion(
			@WebParam(partName = "idOperacionShiva", name = "idOperacionShiva") String idOperacionShiva,
			@WebParam(partName = "usuarioCobrador", name = "usuarioCobrador") String usuarioCobrador,
			@WebParam(partName = "listaFacturas", name = "listaFacturas") ListaIds listaFacturas,
			@WebParam(partName = "listaCargos", name = "listaCargos") ListaIds listaCargos,
			@WebParam(partName = "listaCtaNotaCredito", name = "listaCtaNotaCredito") ListaIds listaCtaNotaCredito);
}
