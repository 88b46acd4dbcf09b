/*
 * Holds an outcome record that several levels of the collections replies reuse: overall in
 * RespuestaApropiacion and RespuestaCobranza, per document in RespCtaNotaCredito, and as a list in
 * RespFactura.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la cobranza o de una de sus partes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadocobranza", propOrder = {"resultado", "codigoerror", "descripcionerror"})
public class Resultadocobranza {

	// All three values are plain strings; this class interprets no codes, so callers compare them
	// against the values the service defines.
	protected String resultado;
	protected String codigoerror;
	protected String descripcionerror;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String value) {
		this.resultado = value;
	}

	public String getCodigoerror() {
		return codigoerror;
	}

	public void setCodigoerror(String value) {
		this.codigoerror = value;
	}

	public String getDescripcionerror() {
		return descripcionerror;
	}

	public void setDescripcionerror(String value) {
		this.descripcionerror = value;
	}
}
