/*
 * Response to a Deimos appropriation. It holds the sequence id as text, a list of Deimos Resultado
 * entries, and the overall ResultadoProcesamiento.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.Resultado;

import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta de la apropiacion de documentos en Deimos.
 */
public class SalidaDeimosApropiacionWS extends SalidaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * A String here, while Transaccion.idSecuencia on the request side is an Integer, so matching
	 * a response to its request needs a conversion.
	 */
	private String idSecuencia;
	/**
	 * Starts empty and mutable, and the getter returns this same list rather than a copy.
	 */
	private List<Resultado> listaResultados = new ArrayList<Resultado>();
	/**
	 * Overall outcome, separate from the individual entries in listaResultados.
	 */
	private ResultadoProcesamiento resultadoProcesamiento;

	public String getIdSecuencia() {
		return idSecuencia;
	}

	public void setIdSecuencia(String idSecuencia) {
		this.idSecuencia = idSecuencia;
	}

	public List<Resultado> getListaResultados() {
		return listaResultados;
	}

	public void setListaResultados(List<Resultado> listaResultados) {
		this.listaResultados = listaResultados;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
