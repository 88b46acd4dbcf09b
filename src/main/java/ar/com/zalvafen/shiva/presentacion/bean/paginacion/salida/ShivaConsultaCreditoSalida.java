/*
 * Result of a credit query: the list of value rows found.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.salida;

import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;

import java.util.ArrayList;
import java.util.List;


/**
 * Resultado de la consulta de creditos de Shiva.
 */
public class ShivaConsultaCreditoSalida {

	/**
	 * Starts empty, so getListaValores returns null only after setListaValores(null); the getter
	 * hands out the live list.
	 */
	private List<VistaSoporteResultadoBusquedaValor> listaValores = new ArrayList<VistaSoporteResultadoBusquedaValor>();

	public List<VistaSoporteResultadoBusquedaValor> getListaValores() {
		return listaValores;
	}

	public void setListaValores(List<VistaSoporteResultadoBusquedaValor> listaValores) {
		this.listaValores = listaValores;
	}
}
