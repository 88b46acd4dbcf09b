/*
 * Holds the output of a verification call: a list of ResultadoInvocacion entries plus one overall
 * ResultadoInvocacion. Both start as new empty objects, and each setter replaces the stored
 * reference directly.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;

import java.util.ArrayList;
import java.util.List;

public class SalidaSapVerificacionPartidasWS extends SalidaWS{

	private static final long serialVersionUID = 1L;
	protected List<ResultadoInvocacion> listaverificaciones = new ArrayList<ResultadoInvocacion>();
	protected ResultadoInvocacion resultadoInvocacion = new ResultadoInvocacion();

    public List<ResultadoInvocacion> getListaverificaciones() {
        return listaverificaciones;
    }

    /**
     * Despite the parameter name, the value goes into listaverificaciones, and the list reference
     * is kept as given.
     */
    public void setListaverificaciones(List<ResultadoInvocacion> listaErroresFuncionales) {
        this.listaverificaciones = listaErroresFuncionales;
    }
	
	public ResultadoInvocacion getResultadoInvocacion() {
		return resultadoInvocacion;
	}
	public void setResultadoInvocacion(ResultadoInvocacion resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}
	
}
