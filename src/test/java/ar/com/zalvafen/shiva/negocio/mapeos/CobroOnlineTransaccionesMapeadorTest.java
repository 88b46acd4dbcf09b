/*
 * Checks that CobroOnlineTransaccionesMapeador.map copies the interest choices of a grid row onto
 * the invoice of the transaction. The transfer flag becomes a SiNoEnum, the percentage an Integer,
 * and the charge-destination agreement is copied as text. A "-" amount must leave the stored
 * amount unchanged.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Lo elegido sobre los intereses en la grilla llega a la factura de la transacción; un "-" deja el
 * valor que tenía.
 */
public class CobroOnlineTransaccionesMapeadorTest {

	@Test
	public void pasaLaEleccionDeInteresesALaFacturaYElGuionNoPisa() throws Exception {
		ShvCobFactura factura = new ShvCobFactura();
		// The preset amount of 5 lets the test see whether the "-" overwrote it.
		factura.setImporteBonificacionIntereses(new BigDecimal("5"));
		ShvCobTransaccion transaccion = new ShvCobTransaccion();
		transaccion.getShvCobFactura().add(factura);
		CobroTransaccionDto dto = new CobroTransaccionDto();
		// true must arrive as SiNoEnum.SI.
		dto.setTrasladarIntereses(true);
		// The text "20" must arrive as Integer 20.
		dto.setPorcABonificar("20");
		dto.setImporteABonificar("-");
		dto.setAcuerdoDestinoCargos("1234");

		new CobroOnlineTransaccionesMapeador().map(dto, transaccion);

		assertEquals(SiNoEnum.SI, factura.getTrasladarIntereses());
		assertEquals(Integer.valueOf(20), factura.getPorcentajeBonifIntereses());
		// The amount is still 5 because the DTO held "-".
		assertEquals(new BigDecimal("5"), factura.getImporteBonificacionIntereses());
		assertEquals("1234", factura.getAcuerdoTrasladoCargo());
	}
}
