/*
 * Logs every SOAP message that passes the SAP news endpoint through Traza.transaccionWS, labelled
 * as request, response or fault, and never blocks or alters the exchange.
 */
package ar.com.zalvafen.shiva.base.ws.servidor;

import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Handler del servicio de novedades de SAP (RecepcionNovedadesDocumentosSAPWSHandler.xml): deja en la
 * traza de transacciones WS cada mensaje recibido y enviado, incluidas las fallas.
 */
public class RecepcionNovedadesDocumentosSAPHandler implements SOAPHandler<SOAPMessageContext> {

	@Override
	public boolean handleMessage(SOAPMessageContext contexto) {
		// Boolean.TRUE.equals treats a missing direction property as inbound, so the label falls
		// back to "Pedido".
		trazar(contexto, Boolean.TRUE.equals(contexto.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "Respuesta" : "Pedido");
		// Returning true lets the rest of the handler chain and the endpoint process the message.
		return true;
	}

	@Override
	public boolean handleFault(SOAPMessageContext contexto) {
		trazar(contexto, "Falla");
		return true;
	}

	@Override
	public void close(MessageContext contexto) {
		// Sin recursos que liberar.
	}

	@Override
	public Set<QName> getHeaders() {
		return Collections.emptySet();
	}

	private void trazar(SOAPMessageContext contexto, String tipo) {
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			// The whole message is serialized into memory and decoded as UTF-8. Any failure is
			// only logged, so tracing cannot interrupt the call.
			contexto.getMessage().writeTo(salida);
			Traza.transaccionWS(getClass(), "RecepcionNovedadesDocumentosSAPWS - " + tipo + ": " + salida.toString("UTF-8"));
		} catch (Exception e) {
			Traza.error(getClass(), "No se pudo trazar el mensaje SOAP: " + e.getMessage(), e);
		}
	}
}
