package ar.com.zalvafen.shiva.base.jms.util;

import java.io.Serializable;

/**
 * Datos de retorno de una respuesta FAC: indicador de error ("Y" si hubo error), codigo de error
 * y cantidad de registros devueltos.
 */
public class JmsRetorno implements Serializable {

	private static final long serialVersionUID = 1L;

	private String indicadorError;
	private String codigoError;
	private String cantRegistrosRetornados;

	public String getIndicadorError() {
		return indicadorError;
	}

	public void setIndicadorError(String indicadorError) {
		this.indicadorError = indicadorError;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getCantRegistrosRetornados() {
		return cantRegistrosRetornados;
	}

	public void setCantRegistrosRetornados(String cantRegistrosRetornados) {
		this.cantRegistrosRetornados = cantRegistrosRetornados;
	}

	@Override
	public String toString() {
		return "[indicadorError:" + indicadorError + "],[codigoError:" + codigoError + "],[cantRegistrosRetornados:"
				+ cantRegistrosRetornados + "]";
	}
}
