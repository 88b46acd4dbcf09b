/*
 * Converts a legal number typed on screen to the SAP layout: "a1-123" becomes "0001A00000123",
 * with the letter upper-cased, the branch padded to four digits and the number padded to eight. A
 * value already in that layout passes through unchanged, so the conversion can be run more than
 * once.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Conversion del numero legal de pantalla al formato de SAP.
 */
public class ConfCobroDocCapFiltroTest {

	@Test
	public void convierteAlFormatoSap() {
		ConfCobroDocCapFiltro filtro = new ConfCobroDocCapFiltro();
		filtro.setNumeroLegal("a1-123");
		filtro.convertirNumeroLegalSap();
		assertEquals("0001A00000123", filtro.getNumeroLegal());
		filtro.setNumeroLegal("0001A00000123");
		filtro.convertirNumeroLegalSap();
		assertEquals("0001A00000123", filtro.getNumeroLegal());
	}
}
