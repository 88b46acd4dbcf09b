/*
 * NegocioExcepcion subtype with no state of its own, built with or without a message so callers
 * can catch it on its own.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ArchivoCotizacionesSapNoExisteExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;
	
	public ArchivoCotizacionesSapNoExisteExcepcion() {
		super();
	}

	public ArchivoCotizacionesSapNoExisteExcepcion(String mensaje) {
		super(mensaje);
	}
	
}
