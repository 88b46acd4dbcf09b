/*
 * Holds Deimos's answer to an unappropriation: the Shiva operation id it refers to and a
 * processing result.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la desapropiacion de una operacion en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RespuestaDesapropiacionDeimos", propOrder = {"idOperacionShiva", "resultadoProcesamiento"})
public class RespuestaDesapropiacionDeimos {

	// This echoes the id sent in DesapropiacionDeimos, so an answer can be matched to its request.
	@XmlElement(name = "IdOperacionShiva")
	protected String idOperacionShiva;
	// This is the same ResultadoProcesamiento type that the appropriation and status-query answers
	// use, and it is null when the element is missing.
	@XmlElement(name = "ResultadoProcesamiento")
	protected ResultadoProcesamiento resultadoProcesamiento;

	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(String idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
