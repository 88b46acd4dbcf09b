/*
 * NegocioExcepcion subtype adding no state of its own. It has the empty, message, cause and
 * message-plus-cause constructors, plus a three-argument one that also sets the inherited
 * auxiliary message for handlers that read it.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion() {
		super();
	}

	public ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message) {
		super(message);
	}

	public ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion(Throwable cause) {
		super(cause);
	}

	public ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// The auxiliary text goes into the inherited field after super; it is set only when this
		// three-argument constructor is used.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}
}
