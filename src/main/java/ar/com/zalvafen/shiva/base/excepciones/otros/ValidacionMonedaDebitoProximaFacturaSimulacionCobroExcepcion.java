/*
 * NegocioExcepcion subtype that declares no fields. It offers five constructors, from empty to
 * message, cause and an extra auxiliary message, and its type alone is what catch blocks match on.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion() {
		super();
	}

	public ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion(String message) {
		super(message);
	}

	public ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion(Throwable cause) {
		super(cause);
	}

	public ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// Writes the inherited auxiliary field directly; the other four constructors never touch
		// it, so it keeps whatever the parent initializes.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}

}
