/*
 * Unit tests for the collection transaction entity and its payment-method entities, built in
 * memory without any database. The medioPago helper makes a Shiva payment method with a type and a
 * state, and the first three tests add such methods to a new ShvCobTransaccion. They then check
 * the balance flag, the invoice and treatment getters and the exchange-difference lists. The last
 * two tests build a CTA payment method, a Shiva payment method and a compensation on their own,
 * and check the search key, the value date and the reference each one derives.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

/**
 * Reglas de la transaccion de cobro y de las claves de sus medios de pago.
 */
public class ShvCobTransaccionTest {

	/**
	 * Builds the generic payment method used by the first three tests. The type parameter entity
	 * gets only the id taken from the enum and no other field, and the state is set as given.
	 */
	private ShvCobMedioPago medioPago(TipoMedioPagoEnum tipo, EstadoFacturaMedioPagoEnum estado) {
		ShvParamTipoMedioPago tipoMedioPago = new ShvParamTipoMedioPago();
		tipoMedioPago.setIdTipoMedioPago(tipo.getIdTipoMedioPago());
		ShvCobMedioPagoShiva medioPago = new ShvCobMedioPagoShiva();
		medioPago.setTipoMedioPago(tipoMedioPago);
		medioPago.setEstado(estado);
		return medioPago;
	}

	@Test
	public void sinTratamientoNiSaldoACobrarNoHaySaldo() {
		ShvCobTransaccion transaccion = new ShvCobTransaccion();
		// An own cheque left PENDIENTE, with no difference treatment added, must not count as a
		// balance to pay or collect.
		transaccion.getShvCobMedioPago().add(medioPago(TipoMedioPagoEnum.CHEQUEPROPIO, EstadoFacturaMedioPagoEnum.PENDIENTE));
		assertFalse(transaccion.haySaldoAPagarOSaldoACobrar());
		// No invoice or treatment was added, so both getters are expected to give null rather than
		// an empty object.
		assertNull(transaccion.getFactura());
		assertNull(transaccion.getTratamientoDiferencia());
	}

	@Test
	public void elMedioDePagoSaldoACobrarOElTratamientoSaldoAPagarIndicanSaldo() {
		// Two separate transactions prove that each condition raises the flag by itself: first a
		// SALDO_A_COBRAR payment method, then a SALDO_A_PAGAR treatment with no payment method at
		// all.
		ShvCobTransaccion conSaldoACobrar = new ShvCobTransaccion();
		conSaldoACobrar.getShvCobMedioPago().add(medioPago(TipoMedioPagoEnum.SALDO_A_COBRAR, EstadoFacturaMedioPagoEnum.PENDIENTE));
		assertTrue(conSaldoACobrar.haySaldoAPagarOSaldoACobrar());

		ShvCobTransaccion conSaldoAPagar = new ShvCobTransaccion();
		ShvCobTratamientoDiferencia tratamiento = new ShvCobTratamientoDiferencia();
		tratamiento.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR);
		conSaldoAPagar.getListaTratamientosDiferencias().add(tratamiento);
		assertTrue(conSaldoAPagar.haySaldoAPagarOSaldoACobrar());
	}

	@Test
	public void soloLosMediosNuevosPorDiferenciaDeCambioSeListanComoTales() {
		ShvCobTransaccion transaccion = new ShvCobTransaccion();
		transaccion.getShvCobMedioPago().add(medioPago(TipoMedioPagoEnum.CHEQUEPROPIO, EstadoFacturaMedioPagoEnum.PENDIENTE));
		// Of the two methods only the credit note is in NUEVO_POR_DIFERENCIA_DE_CAMBIO, so the
		// list must hold exactly 1. No invoice was added, so the invoice counterpart is expected
		// to be empty, not null.
		transaccion.getShvCobMedioPago().add(medioPago(TipoMedioPagoEnum.NOTA_CREDITO, EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO));
		assertEquals(1, transaccion.getListaMediosPagoDiferenciaCambio().size());
		assertTrue(transaccion.getListaFacturasDiferenciaCambio().isEmpty());
	}

	@Test
	public void laClaveDeBusquedaDeUnCtaSeArmaConElComprobante() {
		ShvCobMedioPagoCTA cta = new ShvCobMedioPagoCTA();
		cta.setTipoComprobante(TipoComprobanteEnum.CTA);
		// The test takes the first constant of the class enum so that it does not depend on any
		// one class value.
		cta.setClaseComprobante(TipoClaseComprobanteEnum.values()[0]);
		cta.setSucursalComprobante("0001");
		cta.setNroComprobante("00001234");
		// The key joins the parts with no separators: "CTA", then the class name, then "0001",
		// then "00001234", which gives "CTA" + name + "000100001234".
		assertEquals("CTA" + TipoClaseComprobanteEnum.values()[0].name() + "000100001234", cta.getIdBusquedaRespuestaCobrador());

		ShvCobMedioPagoShiva shiva = new ShvCobMedioPagoShiva();
		shiva.setIdMedioPago(45);
		// For a Shiva payment method the key is just its id as text, so 45 becomes "45".
		assertEquals("45", shiva.getIdBusquedaRespuestaCobrador());
	}

	@Test
	public void laFechaValorDeUnaCompensacionEsElInicioDelDia() {
		ShvCobMedioPagoCompensacionOtras compensacion = new ShvCobMedioPagoCompensacionOtras();
		// The time of day is set to 15:42 so that the value date can be seen to drop it and keep
		// the same day at midnight.
		compensacion.setFecha(new GregorianCalendar(2024, Calendar.MARCH, 5, 15, 42).getTime());
		compensacion.setNumeroCompensacion("C-1");
		assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), compensacion.getFechaValor());
		// The reference is expected to be the compensation number as it was set.
		assertEquals("C-1", compensacion.getReferencia());
	}
}
