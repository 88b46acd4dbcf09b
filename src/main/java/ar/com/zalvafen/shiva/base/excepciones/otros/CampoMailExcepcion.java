/*
 * NegocioExcepcion subtype that can only be built with a message, because no no-argument
 * constructor is declared.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public class CampoMailExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 8560264713165502467L;

	public CampoMailExcepcion(String mensaje) {
		super(mensaje);
	}	
}
