/*
 * Holds the outcome of one Deimos call as three text elements, which JAXB reads and writes
 * directly through the fields because of field access. The getters and setters only copy
 * references and check nothing, so an element missing from the message stays null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado general de una invocacion a Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultadoProcesamiento", propOrder = {"resultadoImputacion", "codigoError", "descripcionError"})
public class ResultadoProcesamiento {

	// These element names are capitalised and differ from the field names. A field can be renamed
	// without changing the XML, but it must also be renamed in propOrder, or building the JAXB
	// context fails.
	@XmlElement(name = "ResultadoImputacion")
	protected String resultadoImputacion;
	@XmlElement(name = "CodigoError")
	protected String codigoError;
	@XmlElement(name = "DescripcionError")
	protected String descripcionError;

	public String getResultadoImputacion() {
		return resultadoImputacion;
	}

	public void setResultadoImputacion(String resultadoImputacion) {
		this.resultadoImputacion = resultadoImputacion;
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
