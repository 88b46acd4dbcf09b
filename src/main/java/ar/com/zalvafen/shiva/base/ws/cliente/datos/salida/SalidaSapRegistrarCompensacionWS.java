/*
 * Carries the output of one remote call as three parts: a list of ResultadoInvocacion entries, a
 * single ResultadoInvocacion and an IdDocumentoCap. All three start as new empty objects, so
 * getters return non-null values until a setter replaces them. Setters store whatever reference
 * they get, including null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.IdDocumentoCap;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;

import java.util.ArrayList;
import java.util.List;

public class SalidaSapRegistrarCompensacionWS extends SalidaWS {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * here too.
	 */
	protected List<ResultadoInvocacion> listaverificaciones = new ArrayList<ResultadoInvocacion>();
	protected ResultadoInvocacion resultadoInvocacion = new ResultadoInvocacion();
	protected IdDocumentoCap idDocumentoCap = new IdDocumentoCap();
	
	public List<ResultadoInvocacion> getListaverificaciones() {
		return listaverificaciones;
	}
	public void setListaverificaciones(List<ResultadoInvocacion> listaverificaciones) {
		this.listaverificaciones = listaverificaciones;
	}
	public ResultadoInvocacion getResultadoInvocacion() {
		return resultadoInvocacion;
	}
	public void setResultadoInvocacion(ResultadoInvocacion resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}
	public IdDocumentoCap getIdDocumentoCap() {
		return idDocumentoCap;
	}
	public void setIdDocumentoCap(IdDocumentoCap idDocumentoCap) {
		this.idDocumentoCap = idDocumentoCap;
	}


}
