/*
 * Reports the outcome of the agreement lookup as three plain strings: a result, an error code and
 * an error description. They are bound by field and written in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la consulta de acuerdo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadoProceso", propOrder = {"resultado", "codigoError", "descripcionError"})
public class ResultadoProceso {

	protected String resultado;
	// Nothing here links the error fields to resultado. Each setter accepts any text, including
	// null, so the class does not enforce any combination of the three.
	protected String codigoError;
	protected String descripcionError;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String value) {
		this.resultado = value;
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
