/*
 * Response of a credit query, holding a page of credits, the paging counters and the processing
 * result. The credit list starts empty, while the paging control is created only by the int
 * constructor.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ControlPaginado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoCredito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SalidaCalipsoCreditoWS extends SalidaWS {
	/**
	 * Starts as an empty list, so getListaCreditos returns non-null unless setListaCreditos was
	 * given null.
	 */
	protected List<CalipsoCredito> listaCreditos = new ArrayList<CalipsoCredito>();

	
	protected ControlPaginado controlPaginado;
	
	protected ResultadoProcesamiento resultadoProcesamiento;
	
	public SalidaCalipsoCreditoWS() {
		super();
	}

	/**
	 * Builds a paging control that reports totalRegistros in total and zero returned; with 25 the
	 * counters read 25 and 0. The no-argument constructor leaves controlPaginado null.
	 */
	public SalidaCalipsoCreditoWS(int totalRegistros) {
		super();
		this.controlPaginado = new ControlPaginado();
		this.controlPaginado.setCantidadRegistrosTotales(new BigInteger(String
				.valueOf(totalRegistros)));
		this.controlPaginado.setCantidadRegistrosRetornados(new BigInteger(String
				.valueOf(0)));
	}

	public List<CalipsoCredito> getListaCreditos() {
		return listaCreditos;
	}

	public void setListaCreditos(List<CalipsoCredito> listaCreditos) {
		this.listaCreditos = listaCreditos;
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

	public void setResultadoProcesamiento(
			ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
