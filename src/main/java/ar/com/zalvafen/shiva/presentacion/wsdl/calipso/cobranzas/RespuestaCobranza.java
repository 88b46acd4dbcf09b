/*
 * Holds the reply shared by the Confirmacion and Desapropiacion operations: the operation id and
 * one Resultadocobranza.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la confirmacion o desapropiacion de una operacion en Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respuestaCobranza", propOrder = {"idOperacionShiva", "resultado"})
public class RespuestaCobranza {

	// Null when the reply omits the element, like the result below.
	protected String idOperacionShiva;
	protected Resultadocobranza resultado;

	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(String value) {
		this.idOperacionShiva = value;
	}

	public Resultadocobranza getResultado() {
		return resultado;
	}

	public void setResultado(Resultadocobranza value) {
		this.resultado = value;
	}
}
