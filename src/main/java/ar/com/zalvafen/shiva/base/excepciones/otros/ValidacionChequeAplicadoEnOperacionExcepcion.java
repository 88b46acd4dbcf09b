/*
 * ValidacionExcepcion subtype with empty, message, message-and-cause and auxiliary-message
 * constructors; it has no cause-only form.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

public class ValidacionChequeAplicadoEnOperacionExcepcion extends ValidacionExcepcion {
	private static final long serialVersionUID = 1L;

	public ValidacionChequeAplicadoEnOperacionExcepcion() {
		super();
	}

	public ValidacionChequeAplicadoEnOperacionExcepcion(String message) {
		super(message);

	}

	public ValidacionChequeAplicadoEnOperacionExcepcion(String message, Throwable cause) {
		super(message, cause);

	}
	
	public ValidacionChequeAplicadoEnOperacionExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// Sets the inherited auxiliary message only after the parent constructor has stored the
		// message and cause.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}
}
