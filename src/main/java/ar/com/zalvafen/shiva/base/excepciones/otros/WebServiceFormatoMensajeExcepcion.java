package ar.com.zalvafen.shiva.base.excepciones.otros;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * El mensaje recibido o enviado por un web service no tiene el formato esperado.
 */
public class WebServiceFormatoMensajeExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public WebServiceFormatoMensajeExcepcion() {
		super();
	}

	public WebServiceFormatoMensajeExcepcion(String message) {
		super(message);
	}

	public WebServiceFormatoMensajeExcepcion(Throwable cause) {
		super(cause);
	}

	public WebServiceFormatoMensajeExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
