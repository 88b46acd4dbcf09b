/*
 * Response of a desapropiacion call, holding the operation ID and the processing result, both null
 * until set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;

public class SalidaDeimosDesapropiacionWS extends SalidaWS {

    /**
     * A boxed Integer, so an unset ID reads as null, and unboxing it then throws
     * NullPointerException.
     */
    protected Integer idOperacionShiva;
    protected ResultadoProcesamiento resultadoProcesamiento;

    public ResultadoProcesamiento getResultadoProcesamiento() {
        return resultadoProcesamiento;
    }

    public void setResultadoProcesamiento(ResultadoProcesamiento
            resultadoProcesamiento) {
        this.resultadoProcesamiento = resultadoProcesamiento;
    }

    public Integer getIdOperacionShiva() {
		return this.idOperacionShiva;
	}

	public void setIdOperacionShiva(Integer idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}
}
