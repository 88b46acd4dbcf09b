/*
 * Root element Delta returns for the team-comercial query. Its Body has two optional children, the
 * member list and the error. Nothing here makes exactly one of them present, so callers test each
 * Body getter for null before using it.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje de respuesta de la consulta del team comercial: los integrantes o el error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"body"})
@XmlRootElement(name = "consultaTeamComercialResponse")
public class ConsultaTeamComercialResponse {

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
	@XmlType(name = "", propOrder = {"consultarTeamComercialClienteResp", "consultaTeamComercialResponseError"})
	public static class Body {

		// Null when the response has no member-list element. With field access, JAXB sets it
		// directly during unmarshalling, not through the setter.
		protected ConsultarTeamComercialClienteResp consultarTeamComercialClienteResp;
		// The error child is independent of the member list: a null here does not prove the member
		// list is present, so check both fields.
		protected ConsultaTeamComercialResponseError consultaTeamComercialResponseError;

		public ConsultarTeamComercialClienteResp getConsultarTeamComercialClienteResp() {
			return consultarTeamComercialClienteResp;
		}

		public void setConsultarTeamComercialClienteResp(ConsultarTeamComercialClienteResp value) {
			this.consultarTeamComercialClienteResp = value;
		}

		public ConsultaTeamComercialResponseError getConsultaTeamComercialResponseError() {
			return consultaTeamComercialResponseError;
		}

		public void setConsultaTeamComercialResponseError(ConsultaTeamComercialResponseError value) {
			this.consultaTeamComercialResponseError = value;
		}
	}
}
