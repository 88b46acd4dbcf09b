/*
 * Incoming response envelope as JAXB unmarshals it: a body that may hold the query result, an
 * error, or both, in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje de respuesta: la respuesta de la consulta o el error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responseMessage", propOrder = {"body"})
public class ResponseMessage {

	protected Body body;

	public Body getBody() {
		return body;
	}

	public void setBody(Body value) {
		this.body = value;
	}

	/**
	 * Cuerpo de la respuesta.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"consultarClienteResp", "error"})
	public static class Body {

		// Nothing enforces that only one of consultarClienteResp and error is present. A reader
		// therefore checks error for null as well as the result.
		protected ConsultarClienteResp consultarClienteResp;
		protected Error error;

		public ConsultarClienteResp getConsultarClienteResp() {
			return consultarClienteResp;
		}

		public void setConsultarClienteResp(ConsultarClienteResp value) {
			this.consultarClienteResp = value;
		}

		public Error getError() {
			return error;
		}

		public void setError(Error value) {
			this.error = value;
		}
	}
}
