/*
 * Holds the items returned by an SAP query, a list of functional errors and the overall invocation
 * result. All three fields are created eagerly, so the getters return non-null objects until a
 * setter replaces them, possibly with null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Entidad que representa la salida de la operación
 * 'Consultar Partidas'.
 */
public class SalidaSapConsultaPartidasWS extends SalidaWS {

	protected List<Partida> listaPartidas = 
			new ArrayList<Partida>();

	/**
	 * The errors use ResultadoInvocacion, the same type as the overall result, so one response can
	 * report several errors alongside a single call status.
	 */
	protected List<ResultadoInvocacion> listaErroresFuncionales = 
			new ArrayList<ResultadoInvocacion>();

	protected ResultadoInvocacion resultadoInvocacion = 
			new ResultadoInvocacion();

	public List<Partida> getListaPartidas() {
		return listaPartidas;
	}

	public void setListaPartidas(List<Partida> listaPartidas) {
		this.listaPartidas = listaPartidas;
	}

	public List<ResultadoInvocacion> getListaErroresFuncionales() {
		return listaErroresFuncionales;
	}

	public void setListaErroresFuncionales(List<ResultadoInvocacion> 
			listaErroresFuncionales) {
		this.listaErroresFuncionales = listaErroresFuncionales;
	}

	public ResultadoInvocacion getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(ResultadoInvocacion
			llamadaServicio) {
		this.resultadoInvocacion = llamadaServicio;
	}
}
