/*
 * Checks how ComponentesCobroBatch hands out invoices and its operation: the latest-due lookup and
 * the next-invoice lookup both return an element and leave the list untouched. Setting an
 * operation id yields one shared operation of type COBRO.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;

import java.util.Date;

import org.junit.Test;

/**
 * Orden de consumo de los documentos de un cobro batch.
 */
public class ComponentesCobroBatchTest {

	/**
	 * Builds an invoice whose only set field is its due date, given in epoch milliseconds, so any
	 * ordering depends on that value alone.
	 */
	private static ShvCobFactura factura(long vencimiento) {
		ShvCobFactura factura = new ShvCobFactura();
		factura.setFechaVencimiento(new Date(vencimiento));
		return factura;
	}

	@Test
	public void ultimaFacturaEsLaDeVencimientoMasTardioSinQuitarla() {
		ComponentesCobroBatch componentes = new ComponentesCobroBatch();
		ShvCobFactura tardia = factura(3000L);
		componentes.getListaFacturas().add(factura(1000L));
		componentes.getListaFacturas().add(tardia);
		componentes.getListaFacturas().add(factura(2000L));
		// Due dates 1000, 3000 and 2000: the 3000 one wins although it was added second, and the
		// size check proves it stayed in the list.
		assertSame(tardia, componentes.obtenerUltimaFacturaPorFechaVencimiento());
		assertEquals(3, componentes.getListaFacturas().size());
	}

	@Test
	public void siguienteFacturaNoLaQuitaLaQuitaLaSimulacion() {
		ComponentesCobroBatch componentes = new ComponentesCobroBatch();
		ShvCobFactura primera = factura(5000L);
		componentes.getListaFacturas().add(primera);
		componentes.getListaFacturas().add(factura(1000L));
		// The first added invoice (due 5000) comes back although a 1000 one is earlier, so this
		// lookup follows insertion order, not due date.
		assertSame(primera, componentes.obtenerSiguenteFactura());
		assertEquals(2, componentes.getListaFacturas().size());
	}

	@Test
	public void laOperacionEsDeCobroYSeComparte() {
		ComponentesCobroBatch componentes = new ComponentesCobroBatch();
		componentes.setIdOperacion(44L);
		assertEquals(Long.valueOf(44), componentes.getOperacion().getIdOperacion());
		assertEquals(TipoOperacionEnum.COBRO, componentes.getOperacion().getTipoOperacion());
		assertSame(componentes.getOperacion(), componentes.getOperacion());
	}
}
