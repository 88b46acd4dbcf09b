/*
 * Holds the suppliers returned by an SAP query, the CUITs that were not found, and the invocation
 * result. Both lists start empty, but resultadoInvocacion starts null, unlike the partidas
 * response, where it is created up front.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Proveedor;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Entidad que representa la salida de la operación
 * 'Consultar Proveedores'.
 */
public class SalidaSapConsultaProveedoresWS extends SalidaWS {

	protected List<Proveedor> listaProveedores = 
			new ArrayList<Proveedor>();
	
	/**
	 * Holds plain strings, so no error detail beyond the string itself is kept.
	 */
	protected List<String> listaErroresCuitNoEncontrados = 
			new ArrayList<String>();
	
	/**
	 * Null until set, so check it before reading.
	 */
	protected ResultadoInvocacion resultadoInvocacion;

	public List<Proveedor> getListaProveedores() {
		return listaProveedores;
	}

	public void setListaProveedores(List<Proveedor> listaProveedores) {
		this.listaProveedores = listaProveedores;
	}

	public List<String> getListaErroresCuitNoEncontrados() {
		return listaErroresCuitNoEncontrados;
	}

	public void setListaErroresCuitNoEncontrados(List<String> 
			listaErroresCuitNoEncontrados) {
		this.listaErroresCuitNoEncontrados = listaErroresCuitNoEncontrados;
	}

	public ResultadoInvocacion getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(ResultadoInvocacion
			resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}
}
