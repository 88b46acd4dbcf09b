/*
 * Checks armarMenu, which builds a two-level menu from flat ShvMnuMenu rows. Rows without a parent
 * become nivel0 entries and rows with a parent go into that parent's nivel1, each level ordered by
 * orden.
 */
package ar.com.zalvafen.shiva.negocio.menu.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMnuMenu;
import ar.com.zalvafen.shiva.presentacion.bean.dto.menu.MenuDto;

import java.util.Arrays;

import org.junit.Test;

/**
 * Armado de los niveles del menu.
 */
public class MenuServicioImplTest {

	/**
	 * Only the id, parent, orden and url matter to these checks; the description is just derived
	 * from the id.
	 */
	private static ShvMnuMenu opcion(int id, Integer padre, long orden, String url) {
		ShvMnuMenu menu = new ShvMnuMenu();
		menu.setIdMenu(id);
		menu.setIdMenuPadre(padre);
		menu.setOrden(orden);
		menu.setDescripcion("op" + id);
		menu.setUrl(url);
		return menu;
	}

	@Test
	public void agrupaPorPadreOrdenaYDescartaHuerfanas() {
		// The input is deliberately out of order. Option 20 points at parent 99, which is not in
		// the list.
		MenuDto menu = MenuServicioImpl.armarMenu(Arrays.asList(
				opcion(2, null, 2, null), opcion(1, null, 1, null),
				opcion(10, 1, 2, "valor-busqueda"), opcion(11, 1, 1, "valor-alta?x=1"), opcion(20, 99, 1, "huerfana")));
		// Top-level keys follow orden (1 then 2), not input order (2 then 1).
		assertEquals(Arrays.asList(1, 2), new java.util.ArrayList<Integer>(menu.getNivel0().keySet()));
		// 11 (orden 1) comes before 10 (orden 2).
		assertEquals(Arrays.asList(11, 10), new java.util.ArrayList<Integer>(menu.getNivel0().get(1).getNivel1().keySet()));
		// Menu 2 has no children, so the orphan option 20 was not attached there.
		assertTrue(menu.getNivel0().get(2).getNivel1().isEmpty());
		// The url already has a query, so "&p=1" is appended with an ampersand.
		assertEquals("valor-alta?x=1&p=1", menu.getNivel0().get(1).getNivel1().get(11).getUrlAcceso());
	}
}
