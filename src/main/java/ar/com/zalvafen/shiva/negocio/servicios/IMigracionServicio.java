package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Single entry point for value migration. Failures reach callers as NegocioExcepcion.
 */
public interface IMigracionServicio {
	/**
	 * Invoca al proceso de migracion de valores
	 * @throws NegocioExcepcion
	 */
	public void migracionValores() throws NegocioExcepcion;
}
