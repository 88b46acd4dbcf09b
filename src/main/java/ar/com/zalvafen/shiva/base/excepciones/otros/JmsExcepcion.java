/*
 * JMS messaging failure. As a NegocioExcepcion it can carry an auxiliary message alongside the
 * main one.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Error en la mensajeria JMS (MIC/FAC).
 */
public class JmsExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public JmsExcepcion() {
		super();
	}

	public JmsExcepcion(String message) {
		super(message);
	}

	public JmsExcepcion(Throwable cause) {
		super(cause);
	}

	public JmsExcepcion(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * There is no cause here, so mensajeAuxiliar is written directly into the inherited protected
	 * field after super(message).
	 */
	public JmsExcepcion(String message, String mensajeAuxiliar) {
		super(message);
		this.mensajeAuxiliar = mensajeAuxiliar;
	}

	public JmsExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause, mensajeAuxiliar);
	}
}
