/*
 * Holds the three text fields of a cargo result as a JAXB-bound type: with FIELD access JAXB reads
 * and writes the fields directly, and the getters and setters just return or assign them.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadocargo", propOrder = { "resultado", "codigoerror", "descripcionerror" })
public class Resultadocargo {

	// required = true marks each element as mandatory in the schema.
	@XmlElement(required = true)
	protected String resultado;
	@XmlElement(required = true)
	protected String codigoerror;
	@XmlElement(required = true)
	protected String descripcionerror;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String value) {
		resultado = value;
	}

	public String getCodigoerror() {
		return codigoerror;
	}

	public void setCodigoerror(String value) {
		codigoerror = value;
	}

	public String getDescripcionerror() {
		return descripcionerror;
	}

	public void setDescripcionerror(String value) {
		descripcionerror = value;
	}
}
