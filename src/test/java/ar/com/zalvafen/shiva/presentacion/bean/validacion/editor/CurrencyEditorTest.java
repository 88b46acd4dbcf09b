/*
 * Tests CurrencyEditor, the property editor that turns amount text from the screen into
 * BigDecimal. "$1.234,56" becomes 1234.56 once the sign and the thousands dot are dropped and the
 * comma is read as the decimal point. Blank text gives null, and text that is not a number throws
 * IllegalArgumentException.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Conversion de importes de pantalla.
 */
public class CurrencyEditorTest {

	@BeforeClass
	public static void entorno() {
		// Sets the "entorno" property once, before the editors are built.
		System.setProperty("entorno", "local");
	}

	@Test
	public void importeConPuntoDeMilesYComa() {
		CurrencyEditor editor = new CurrencyEditor();
		editor.setAsText("$1.234,56");
		assertEquals(new BigDecimal("1234.56"), editor.getValue());
		editor.setAsText(" ");
		assertNull(editor.getValue());
	}

	@Test(expected = IllegalArgumentException.class)
	public void textoNoNumericoEsError() {
		new CurrencyEditor().setAsText("abc");
	}
}
