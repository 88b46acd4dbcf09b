/*
 * Wraps the error reported by the team-comercial query in one error element.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Error informado por la consulta del team comercial.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaTeamComercialResponseError", propOrder = {"error"})
public class ConsultaTeamComercialResponseError {

	// A type named Error declared in this package takes precedence over java.lang.Error, because
	// same-package types shadow the implicit java.lang import.
	protected Error error;

	public Error getError() {
		return error;
	}

	public void setError(Error value) {
		this.error = value;
	}
}
