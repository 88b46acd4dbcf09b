/*
 * Builds a menu with one group holding one option and checks how the menu sets its url parameter
 * and recognises its uris. setMenuParameter appends "?p=1" to the option's url, and calling it
 * twice must not append it again. isUrlMenu matches a request uri against the context path joined
 * to an option url.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Parametro de las urls del menu y reconocimiento de una uri del menu.
 */
public class MenuDtoTest {

	@Test
	public void agregaElParametroYReconoceLaUrl() {
		MenuNivel1Dto opcion = new MenuNivel1Dto();
		opcion.setUrlAcceso("valor-busqueda");
		MenuNivel0Dto grupo = new MenuNivel0Dto();
		grupo.getNivel1().put(1, opcion);
		MenuDto menu = new MenuDto();
		menu.getNivel0().put(1, grupo);
		menu.setMenuParameter();
		// The second call checks the rule that the parameter is added only once: the url stays
		// "valor-busqueda?p=1".
		menu.setMenuParameter();
		assertEquals("valor-busqueda?p=1", opcion.getUrlAcceso());
		// "/shiva/valor-busqueda" minus the "/shiva" context is the option's url and matches,
		// while "valor-alta" is in no option and does not.
		assertTrue(menu.isUrlMenu("/shiva", "/shiva/valor-busqueda"));
		assertFalse(menu.isUrlMenu("/shiva", "/shiva/valor-alta"));
	}
}
