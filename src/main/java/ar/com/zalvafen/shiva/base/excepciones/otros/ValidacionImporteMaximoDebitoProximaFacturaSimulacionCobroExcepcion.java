/*
 * NegocioExcepcion subtype with no state of its own. Its constructors cover the empty, message,
 * cause and message-plus-cause forms, and one also fills the inherited auxiliary message, so
 * handlers can tell this case apart by type.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion() {
		super();
	}

	public ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message) {
		super(message);
	}

	public ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion(Throwable cause) {
		super(cause);
	}

	public ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// Assigned after super so the auxiliary text is kept apart from the main message; callers
		// using the shorter constructors leave this field untouched.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}
}
