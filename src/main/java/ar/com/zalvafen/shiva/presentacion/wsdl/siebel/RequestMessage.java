/*
 * Outgoing request envelope, marshalled as header then body in propOrder order. A caller builds a
 * HeaderRequest and a Body and sets both on the envelope. The body can carry only one payload,
 * ConsultarClienteReq.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request.HeaderRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje de pedido: cabecera y cuerpo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestMessage", propOrder = {"header", "body"})
public class RequestMessage {

	protected HeaderRequest header;
	protected Body body;

	public HeaderRequest getHeader() {
		return header;
	}

	public void setHeader(HeaderRequest value) {
		this.header = value;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body value) {
		this.body = value;
	}

	/**
	 * Cuerpo del pedido.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"consultarClienteReq"})
	public static class Body {

		// When this is left null, the element is omitted on marshalling. Nothing here checks that
		// it was set.
		protected ConsultarClienteReq consultarClienteReq;

		public ConsultarClienteReq getConsultarClienteReq() {
			return consultarClienteReq;
		}

		public void setConsultarClienteReq(ConsultarClienteReq value) {
			this.consultarClienteReq = value;
		}
	}
}
