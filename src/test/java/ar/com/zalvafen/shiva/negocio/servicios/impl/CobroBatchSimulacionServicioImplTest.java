/*
 * Checks that preparing a Calipso charge simulation for a next-invoice debit carries the payment
 * amount into the charge detail and formats the operation id. The payment is linked to a
 * transaction and an operation first because the request takes the operation id through that
 * chain.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Simulacion de la generacion de cargos en Calipso: el pedido lleva el detalle del cargo.
 */
public class CobroBatchSimulacionServicioImplTest {

	@Test
	public void elCargoDeDebitoProximaFacturaLlevaSuDetalle() throws Exception {
		ShvCobOperacion operacion = new ShvCobOperacion();
		operacion.setIdOperacion(42L);
		ShvCobTransaccion transaccion = new ShvCobTransaccion();
		transaccion.setOperacion(operacion);
		transaccion.setNumeroTransaccion(3);
		transaccion.setIdTransaccion(7);
		ShvCobMedioPagoDebitoProximaFacturaCalipso medio = new ShvCobMedioPagoDebitoProximaFacturaCalipso();
		medio.setTransaccion(transaccion);
		medio.setImporte(new BigDecimal("75"));
		EntradaCalipsoCargosWS entrada = new CobroBatchSimulacionServicioImpl().prepararSimulacionGeneracionCargosDebitoCalipso(medio);
		assertEquals(new BigDecimal("75"), entrada.getDetalleCargo().getImporte());
		// Operation 42 comes out zero-padded to seven characters.
		assertEquals("0000042", entrada.getIdOperacion());
	}
}
