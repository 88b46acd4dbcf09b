/*
 * Reports the outcome of a reversal, or of one of its parts, as three text fields: a result value,
 * an error code and an error description, in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la reversion o de una de sus partes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadoservicio", propOrder = {"resultado", "codigoerror", "descripcionerror"})
public class Resultadoservicio {

	// There is no @XmlElement here, so the element names are the lower-case field names resultado,
	// codigoerror and descripcionerror, unlike the capitalised names used in the other classes.
	protected String resultado;
	protected String codigoerror;
	protected String descripcionerror;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public String getCodigoerror() {
		return codigoerror;
	}

	public void setCodigoerror(String codigoerror) {
		this.codigoerror = codigoerror;
	}

	public String getDescripcionerror() {
		return descripcionerror;
	}

	public void setDescripcionerror(String descripcionerror) {
		this.descripcionerror = descripcionerror;
	}
}
