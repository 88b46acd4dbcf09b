/*
 * One response of a Calipso debt query. It holds the debits returned, the paging counts, and the
 * general processing result. ControlPaginado gives the total record count next to the count
 * returned in this response, so a caller can compare the two to judge whether more records exist.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ControlPaginado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;

import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta de la consulta de deuda de Calipso.
 */
public class SalidaCalipsoDeudaWS extends SalidaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty by default, so a response with no debits gives an empty list, not null, unless the
	 * setter is passed null.
	 */
	private List<CalipsoDebito> listaDebitos = new ArrayList<CalipsoDebito>();
	/**
	 * Paging counts; null until set, unlike the list above.
	 */
	private ControlPaginado controlPaginado;
	/**
	 * General outcome of the call (flag, error code, description), kept apart from the per-debit
	 * data.
	 */
	private ResultadoProcesamiento resultadoProcesamiento;

	public List<CalipsoDebito> getListaDebitos() {
		return listaDebitos;
	}

	public void setListaDebitos(List<CalipsoDebito> listaDebitos) {
		this.listaDebitos = listaDebitos;
	}

	public ControlPaginado getControlPaginado() {
		return controlPaginado;
	}

	public void setControlPaginado(ControlPaginado controlPaginado) {
		this.controlPaginado = controlPaginado;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
