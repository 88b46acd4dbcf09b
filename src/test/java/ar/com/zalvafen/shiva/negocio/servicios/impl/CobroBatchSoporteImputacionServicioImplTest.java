/*
 * Tests CobroBatchSoporteImputacionServicioImpl rules on plain model objects with no injected
 * collaborators. It covers the transaction state derived from its invoice and payment states, the
 * split of payments by system and by next-invoice kind, the group amount, and the message service
 * chosen by system and invocation type. The transaccion helper builds a transaction with one MIC
 * invoice in a given state plus the given payments. The medio helper sets a payment's state and
 * amount, and sets its origin to MIC.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * Reglas del soporte de imputacion batch: estado de la transaccion segun sus documentos, medios
 * por sistema (sin los de proxima factura), importe del grupo y servicio de mensajeria.
 */
public class CobroBatchSoporteImputacionServicioImplTest {

	/**
	 * Built with new and never wired; the methods under test need no collaborators in these cases.
	 */
	private final CobroBatchSoporteImputacionServicioImpl servicio = new CobroBatchSoporteImputacionServicioImpl();

	/**
	 * Every transaction starts in EN_PROCESO_APROPIACION, so a result still in that state means
	 * the service left it unchanged.
	 */
	private ShvCobTransaccionSinOperacion transaccion(EstadoFacturaMedioPagoEnum estadoFactura, ShvCobMedioPagoSinOperacion... medios) {
		ShvCobTransaccionSinOperacion t = new ShvCobTransaccionSinOperacion();
		t.setIdOperacion(1234L);
		t.setNumeroTransaccion(1);
		t.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_APROPIACION);
		ShvCobFacturaMicSinOperacion factura = new ShvCobFacturaMicSinOperacion();
		factura.setEstado(estadoFactura);
		t.getShvCobFactura().add(factura);
		t.getShvCobMedioPago().addAll(Arrays.asList(medios));
		return t;
	}

	/**
	 * Fixes the origin to MIC, which is why the CALIPSO listing below comes back empty.
	 */
	private ShvCobMedioPagoSinOperacion medio(ShvCobMedioPagoSinOperacion m, EstadoFacturaMedioPagoEnum estado, String importe) {
		m.setEstado(estado);
		m.setImporte(new BigDecimal(importe));
		m.setSistemaOrigen(SistemaEnum.MIC);
		return m;
	}

	@Test
	public void laTransaccionQuedaApropiadaSoloSiTodoEstaApropiado() throws Exception {
		ShvCobTransaccionSinOperacion ok = transaccion(EstadoFacturaMedioPagoEnum.APROPIADA,
				medio(new ShvCobMedioPagoMicSinOperacion(), EstadoFacturaMedioPagoEnum.APROPIADA, "10"));
		// Invoice and payment both APROPIADA give an APROPIADA transaction.
		assertEquals(EstadoTransaccionEnum.APROPIADA, servicio.verificarEstadoTransaccion(ok, "u1").getEstadoProcesamiento());

		ShvCobTransaccionSinOperacion pendiente = transaccion(EstadoFacturaMedioPagoEnum.APROPIADA,
				medio(new ShvCobMedioPagoMicSinOperacion(), EstadoFacturaMedioPagoEnum.PENDIENTE, "10"));
		// One pending payment keeps the transaction in its initial in-process state.
		assertEquals(EstadoTransaccionEnum.EN_PROCESO_APROPIACION, servicio.verificarEstadoTransaccion(pendiente, "u1").getEstadoProcesamiento());

		ShvCobTransaccionSinOperacion conError = transaccion(EstadoFacturaMedioPagoEnum.ERROR,
				medio(new ShvCobMedioPagoMicSinOperacion(), EstadoFacturaMedioPagoEnum.ERROR, "10"));
		// Invoice and payment in ERROR give ERROR_MEDIO_PAGO_DEUDA.
		assertEquals(EstadoTransaccionEnum.ERROR_MEDIO_PAGO_DEUDA, servicio.verificarEstadoTransaccion(conError, "u1").getEstadoProcesamiento());
	}

	@Test
	public void laCompensacionDeProveedoresPendienteDejaLaTransaccionApropiadaSinCompensacionSap() throws Exception {
		// A user-type payment whose type is supplier compensation, left pending while the invoice
		// is applied, yields APROPIADA_SIN_COMP_SAP instead of staying in process.
		ShvCobMedioPagoSinOperacion compensacion = medio(new ShvCobMedioPagoUsuarioSinOperacion(), EstadoFacturaMedioPagoEnum.PENDIENTE, "10");
		compensacion.setTipoMedioPago(new ShvParamTipoMedioPago());
		compensacion.getTipoMedioPago().setIdTipoMedioPago(TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago());
		ShvCobTransaccionSinOperacion t = transaccion(EstadoFacturaMedioPagoEnum.APROPIADA, compensacion);
		assertEquals(EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP, servicio.verificarEstadoTransaccion(t, "u1").getEstadoProcesamiento());
	}

	@Test
	public void losMediosDeProximaFacturaNoSeApropianConLosDemas() {
		ShvCobTransaccionSinOperacion t = transaccion(EstadoFacturaMedioPagoEnum.PENDIENTE,
				medio(new ShvCobMedioPagoMicSinOperacion(), EstadoFacturaMedioPagoEnum.PENDIENTE, "10"),
				medio(new ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion(), EstadoFacturaMedioPagoEnum.PENDIENTE, "5"));
		// Of the two MIC payments, the regular one is listed here and the next-invoice one only by
		// listarMediosPagoProxFactura.
		assertEquals(1, servicio.listarMediosPago(t, SistemaEnum.MIC).size());
		assertEquals(1, servicio.listarMediosPagoProxFactura(t, SistemaEnum.MIC).size());
		assertTrue(servicio.listarMediosPago(t, SistemaEnum.CALIPSO).isEmpty());
		// The group total of 15 matches the 10 and 5 of both payments, so next-invoice payments
		// count in the amount even though the regular listing leaves them out.
		assertEquals(new BigDecimal("15"), servicio.calcularImporteParcialDelGrupo(Arrays.asList(t)));
	}

	@Test
	public void elServicioDeMensajeriaDependeDelSistemaYLaInvocacion() throws Exception {
		assertEquals(MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP, servicio.getMensajeServicio(SistemaEnum.MIC, TipoInvocacionEnum.$03));
		assertEquals(MensajeServicioEnum.CLP_CONFIRMACION, servicio.getMensajeServicio(SistemaEnum.CALIPSO, TipoInvocacionEnum.$05));
		try {
			// MIC with invocation $13 has no message service; the exception message names the
			// invocation code.
			servicio.getMensajeServicio(SistemaEnum.MIC, TipoInvocacionEnum.$13);
			fail("MIC no atiende consultas de proveedores SAP");
		} catch (NegocioExcepcion e) {
			assertTrue(e.getMessage().contains("$13"));
		}
	}
}
