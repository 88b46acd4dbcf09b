/*
 * Holds the outcome of one invocation as three strings: the invocation result, an error code and
 * an error description. Setters store values unchanged and nothing links the fields, so an error
 * code may appear alongside any result value.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap;

import java.io.Serializable;

/**
 * Resultado de una invocacion a SAP (TYPE, NUMBER y MESSAGE del retorno).
 */
public class ResultadoInvocacion implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultadoInvocacion;
	private String codigoError;
	private String descripcionError;

	public String getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(String resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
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
