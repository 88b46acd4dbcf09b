/*
 * NegocioExcepcion subtype that adds nothing but its type. It can be built empty or with a
 * message, and catch blocks can single it out.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ArchivoCotizacionesSapNombreIncorrectoExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;
	
	public ArchivoCotizacionesSapNombreIncorrectoExcepcion() {
		super();
	}

	public ArchivoCotizacionesSapNombreIncorrectoExcepcion(String mensaje) {
		super(mensaje);
	}
	
}
