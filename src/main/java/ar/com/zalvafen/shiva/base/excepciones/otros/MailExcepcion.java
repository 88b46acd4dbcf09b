/*
 * Failure building or sending a mail. None of its constructors sets mensajeAuxiliar, so
 * getMensajeAuxiliar returns null.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Error al armar o enviar un mail.
 */
public class MailExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public MailExcepcion() {
		super();
	}

	public MailExcepcion(String message) {
		super(message);
	}

	public MailExcepcion(Throwable cause) {
		super(cause);
	}

	public MailExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
