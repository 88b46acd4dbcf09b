/*
 * NegocioExcepcion subtype with empty, message, cause and message-plus-cause constructors, and a
 * fifth that also records an auxiliary message.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class SimulacionDescobroExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public SimulacionDescobroExcepcion() {
		super();
	}

	public SimulacionDescobroExcepcion(String message) {
		super(message);
	}

	public SimulacionDescobroExcepcion(Throwable cause) {
		super(cause);
	}

	public SimulacionDescobroExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public SimulacionDescobroExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// Fills the inherited mensajeAuxiliar field after super runs; the shorter constructors
		// leave it untouched.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}
}
