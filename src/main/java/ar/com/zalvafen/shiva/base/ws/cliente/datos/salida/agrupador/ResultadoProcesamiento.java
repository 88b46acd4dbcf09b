/*
 * Holds the general outcome a service reports: a result flag plus an error code and an error
 * description, all stored as plain strings with no validation. The Calipso debt, Deimos
 * appropriation and ICE cheque responses share this type.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador;

import java.io.Serializable;

/**
 * Resultado general que devuelven los servicios (OK/NOK, codigo y descripcion de error).
 */
public class ResultadoProcesamiento implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Free text rather than an enum, so a check against a value such as OK must match exactly the
	 * text that was set.
	 */
	private String resultadoImputacion;
	private String codigoError;
	private String descripcionError;

	public String getResultadoImputacion() {
		return resultadoImputacion;
	}

	public void setResultadoImputacion(String resultadoImputacion) {
		this.resultadoImputacion = resultadoImputacion;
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
