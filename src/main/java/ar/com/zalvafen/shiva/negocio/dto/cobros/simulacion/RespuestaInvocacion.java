/*
 * Carries the outcome of one invocation: a result type, an error code and an error description
 * kept in a growable StringBuffer. The description starts as an empty buffer, so callers can
 * append messages to the object returned by getDescripcionError, and the changes stay in this
 * instance.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

/**
 * Esta clase sirve para transmitir el resultado de una invocación,
 * con su código y descripción de error.
 *
 */
public class RespuestaInvocacion {
	
	/**
	 * Resultado de la invocación
	 */
	private TipoResultadoSimulacionEnum resultado;
	
	/**
	 * Código del error
	 */
	private String codigoError;
	
	/**
	 * Descripción del error
	 */
	private StringBuffer descripcionError = new StringBuffer();
	
	/**
	 * Leaves resultado and codigoError null; the description is an empty buffer.
	 */
	public RespuestaInvocacion() {
		super();
		this.descripcionError = new StringBuffer();
	}

	/**
	 * A null description keeps the empty buffer from the field initializer, so a null third
	 * argument still gives getDescripcionError().length() == 0 instead of null.
	 */
	public RespuestaInvocacion(TipoResultadoSimulacionEnum resultado, String codigoError, String descripcionError) {
		super();
		this.resultado = resultado;
		this.codigoError = codigoError;
		if(!Validaciones.isObjectNull(descripcionError)) {
			this.descripcionError = new StringBuffer(descripcionError);
		}
	}

	public TipoResultadoSimulacionEnum getResultado() {
		return resultado;
	}

	public void setResultado(TipoResultadoSimulacionEnum resultado) {
		this.resultado = resultado;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	/**
	 * Returns the live buffer, not a copy, so appending to it changes this response.
	 */
	public StringBuffer getDescripcionError() {
		return descripcionError;
	}

	/**
	 * Replaces the buffer outright, so passing null removes the non-null description both
	 * constructors provide.
	 */
	public void setDescripcionError(StringBuffer descripcionError) {
		this.descripcionError = descripcionError;
	}

}
