/*
 * Reports the outcome of a credit or debt lookup as three strings: a result, an error code and an
 * error description. Both list replies reuse it.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la consulta.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaresultado", propOrder = {"resultadoImputacion", "codigoError", "descripcionError"})
public class Listaresultado {

	// The first field is called resultadoImputacion even in lookup replies; its element name on
	// the wire follows the field name, so renaming it changes the XML.
	protected String resultadoImputacion;
	protected String codigoError;
	protected String descripcionError;

	public String getResultadoImputacion() {
		return resultadoImputacion;
	}

	public void setResultadoImputacion(String value) {
		this.resultadoImputacion = value;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String value) {
		this.codigoError = value;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String value) {
		this.descripcionError = value;
	}
}
