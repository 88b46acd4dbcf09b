/*
 * NegocioExcepcion subtype with an extra boolean flag, set by one constructor or its setter, plus
 * a three-argument form that fills the inherited auxiliary message.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class WebServiceExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to false; only the message-and-flag constructor and setMensajeVacio change it.
	 */
	private boolean mensajeVacio;
	
	public WebServiceExcepcion() {
		super();
	}

	public WebServiceExcepcion(String message) {
		super(message);
	}
	
	public WebServiceExcepcion(String message, boolean mensajeVacio) {
		super(message);
		this.mensajeVacio = mensajeVacio;
	}
	
	public WebServiceExcepcion(Throwable cause) {
		super(cause);
	}

	public WebServiceExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public WebServiceExcepcion(String message, Throwable cause, String mensajeAuxiliar) {
		super(message, cause);
		// Stores the inherited auxiliary message after the parent has taken message and cause.
		this.mensajeAuxiliar = mensajeAuxiliar;
	}

	public boolean isMensajeVacio() {
		return mensajeVacio;
	}

	public void setMensajeVacio(boolean mensajeVacio) {
		this.mensajeVacio = mensajeVacio;
	}
	
}
