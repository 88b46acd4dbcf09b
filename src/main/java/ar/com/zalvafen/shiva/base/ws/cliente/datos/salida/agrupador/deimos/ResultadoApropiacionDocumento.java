/*
 * Holds the outcome of appropriating one document as three strings: the appropriation result, an
 * error code and an error description. It has the same shape as the other result holders, but the
 * result accessor has its own name, so readers must call getResultadoApropiacion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos;

import java.io.Serializable;

/**
 * Resultado de la apropiacion de un documento en Deimos.
 */
public class ResultadoApropiacionDocumento implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultadoApropiacion;
	private String codigoError;
	private String descripcionError;

	public String getResultadoApropiacion() {
		return resultadoApropiacion;
	}

	public void setResultadoApropiacion(String resultadoApropiacion) {
		this.resultadoApropiacion = resultadoApropiacion;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
}
