/*
 * Plain NegocioExcepcion subtype with no fields of its own, built either without arguments or with
 * a message.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class ArchivoCotizacionesSapVacioExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;
	
	public ArchivoCotizacionesSapVacioExcepcion() {
		super();
	}

	public ArchivoCotizacionesSapVacioExcepcion(String mensaje) {
		super(mensaje);
	}
	
}
