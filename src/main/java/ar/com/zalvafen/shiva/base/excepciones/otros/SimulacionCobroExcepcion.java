/*
 * NegocioExcepcion subtype with the usual message and cause constructors plus one that also stores
 * an auxiliary message.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class SimulacionCobroExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public SimulacionCobroExcepcion() {
		super();
	}

	public SimulacionCobroExcepcion(String message) {
		super(message);
	}

	public SimulacionCobroExcepcion(Throwable cause) {
		super(cause);
	}

	public SimulacionCobroExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public SimulacionCobroExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// mensajeAuxiliar is an inherited field, written directly once the parent constructor has
		// stored message and cause.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}
}
