/*
 * Holds Deimos's answer to an appropriation: a sequence id, a list of results and an overall
 * processing result, in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la apropiacion de documentos en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RespuestaApropiacionDeimos", propOrder = {"idSecuencia", "listaResultados", "resultadoProcesamiento"})
public class RespuestaApropiacionDeimos {

	// The sequence id is kept as text and is never parsed.
	@XmlElement(name = "IdSecuencia")
	protected String idSecuencia;
	// This wrapper is null when the element is absent, so check it before reading the results
	// inside it.
	@XmlElement(name = "ListaResultados")
	protected ListaResultados listaResultados;
	// This overall result is kept separate from the list of results, so one answer carries both.
	@XmlElement(name = "ResultadoProcesamiento")
	protected ResultadoProcesamiento resultadoProcesamiento;

	public String getIdSecuencia() {
		return idSecuencia;
	}

	public void setIdSecuencia(String idSecuencia) {
		this.idSecuencia = idSecuencia;
	}

	public ListaResultados getListaResultados() {
		return listaResultados;
	}

	public void setListaResultados(ListaResultados listaResultados) {
		this.listaResultados = listaResultados;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
