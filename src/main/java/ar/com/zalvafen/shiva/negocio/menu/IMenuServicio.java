package ar.com.zalvafen.shiva.negocio.menu;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;

/**
 * Contrato para la generación del árbol de menú según
 * el perfil del usuario logoneado.
 * 
 *
 */

public interface IMenuServicio 
{

	/**
	 * Método que obtiene la raiz del menú para un perfil.
	 * @param perfil
	 * @return MenuDTO
	 * @throws NegocioExcepcion
	 */
	public MenuDto obtenerMenuPerfil(String perfil) throws NegocioExcepcion;

}
