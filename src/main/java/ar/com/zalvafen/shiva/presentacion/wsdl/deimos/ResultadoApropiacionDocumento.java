/*
 * Reports the appropriation outcome for one document as three text fields, written in this order:
 * the result value, an error code and an error description.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la apropiacion de un documento en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultadoApropiacionDocumento", propOrder = {"resultadoApropiacion", "codigoError", "descripcionError"})
public class ResultadoApropiacionDocumento {

	// The result is plain text, and no constants or checks limit its values here.
	@XmlElement(name = "ResultadoApropiacion")
	protected String resultadoApropiacion;
	// The error code and description are separate elements, and either can be absent and is then
	// null.
	@XmlElement(name = "CodigoError")
	protected String codigoError;
	@XmlElement(name = "DescripcionError")
	protected String descripcionError;

	public String getResultadoApropiacion() {
		return resultadoApropiacion;
	}

	public void setResultadoApropiacion(String resultadoApropiacion) {
		this.resultadoApropiacion = resultadoApropiacion;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
}
