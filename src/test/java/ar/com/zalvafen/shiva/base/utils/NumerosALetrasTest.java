/*
 * Amount strings become Spanish words with the cents as NN/100. true gives upper case, and
 * 121000.049 rounds to 05 cents.
 */
package ar.com.zalvafen.shiva.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumerosALetrasTest {

	@Test
	public void importeDeLaConstanciaEnLetras() {
		NumerosALetras letras = new NumerosALetras();
		assertEquals("mil quinientos con 50/100", letras.Convertir("1500.50", false));
		assertEquals("cien con 00/100", letras.Convertir("100", false));
		assertEquals("CIENTO VEINTIUN MIL CON 05/100", letras.Convertir("121000.049", true));
	}
}
