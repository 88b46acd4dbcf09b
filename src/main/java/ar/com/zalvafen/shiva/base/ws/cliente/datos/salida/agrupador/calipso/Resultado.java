/*
 * Holds the outcome of one remote call as three strings: a result value, an error code and an
 * error description. Every field starts null, and the setters store whatever they are given
 * without checks or conversion, so callers decide which values mean success.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import java.io.Serializable;

/**
 * Resultado de una invocacion a Calipso.
 */
public class Resultado implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultado;
	private String codigoError;
	private String descripcionError;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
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
