/*
 * Checks that Acumulador sums amounts per key and that ordernar sorts the keys from the highest
 * total to the lowest.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * El cliente principal de una compensación es el de mayor deuda acumulada.
 */
public class AcumuladorTest {

	@Test
	public void ordenaLasClavesDeMayorAMenorAcumulado() {
		Acumulador<Long> acumulador = new Acumulador<Long>();
		acumulador.aAcumular(1L, new BigDecimal("100"));
		acumulador.aAcumular(2L, new BigDecimal("80"));
		acumulador.aAcumular(2L, new BigDecimal("50"));
		acumulador.aAcumular(3L, new BigDecimal("10"));
		// Totals are 1→100, 2→80+50=130 and 3→10, so after ordernar the key order is 2, 1, 3.
		acumulador.ordernar();
		assertEquals(Long.valueOf(2L), acumulador.getPrimeroKey());
		assertEquals(Arrays.asList(2L, 1L, 3L), acumulador.getKeys());
		assertEquals(new BigDecimal("130"), acumulador.getAcumulado(2L));
		// A key that was never accumulated returns ZERO, not null.
		assertEquals(BigDecimal.ZERO, acumulador.getAcumulado(9L));
	}
}
