package ar.com.zalvafen.shiva.negocio.menu;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.Collection;

/**
 * Interfaz que provee los servicios de lógica de negocios
 * para los <code>PerfilUsuario</code>.
 * 
 *
 */
public interface IPerfilServicio {

	/**
	 * Returns each permitted action name once for a comma-separated role string.
	 */
	Collection<String> obtenerAccionesDePerfiles(String strRoles) throws NegocioExcepcion;

}
