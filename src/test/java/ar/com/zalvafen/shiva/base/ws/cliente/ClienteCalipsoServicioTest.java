/*
 * Drives the Calipso client bean against local stub servers. Each test fills an input object,
 * makes one or two service calls and checks the fields of the parsed response. Appropriation,
 * unappropriation, debt and credit queries, agreement lookup, charge and reversal are covered. The
 * single service instance comes from ContextoClientesWs, which on its first use in the JVM starts
 * the stub servers and loads the Spring context. Later lookups, including those from the other
 * client test classes, reuse that context.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCargoEntradaCargosWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * El cliente de Calipso contra su sustituto en 127.0.0.1 (stubs.soap.Calipso*).
 */
public class ClienteCalipsoServicioTest {

	/**
	 * Set once per class in iniciar and only read by the tests.
	 */
	private static IClienteCalipsoServicio servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		// The first lookup in the JVM also starts the stub servers, so this must run before any
		// call to the service.
		servicio = ContextoClientesWs.bean("clienteCalipsoServicio", IClienteCalipsoServicio.class);
	}

	@Test
	public void apropiacionDevuelveLosIdsEImportesEnviados() throws Exception {
		EntradaCalipsoApropiacionWS entrada = new EntradaCalipsoApropiacionWS();
		entrada.setIdOperacion(12L);
		entrada.setNumeroTransaccion(3);
		entrada.setModoOperacion(SiNoEnum.NO);
		entrada.setMonedaOperacion(MonedaEnum.PES);
		entrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP);
		DetalleFactura factura = new DetalleFactura();
		factura.setIdCobranza(new BigInteger("5635455"));
		factura.setMontoACancelarEnPesos(new BigDecimal("1500.00"));
		entrada.setDetalleFactura(factura);
		DetalleCTAoNotaCredito cta = new DetalleCTAoNotaCredito();
		cta.setIdDocumento(documento(TipoComprobanteEnum.CTA, TipoClaseComprobanteEnum.X, "0001", "00000010"));
		cta.setIdCobranza(new BigInteger("880001"));
		cta.setImporte(new BigDecimal("300.00"));
		// The input list is added to directly, so the getter must hand back an already created,
		// modifiable list.
		entrada.getListaCtaONotaCredito().add(cta);

		SalidaCalipsoApropiacionWS salida = servicio.apropiarCobro(entrada);

		assertEquals("0000012.3", salida.getIdOperacionTransaccion());
		assertEquals(new BigInteger("5635455"), salida.getDetalleFactura().getIdCobranza());
		assertEquals(new BigDecimal("1500.00"), salida.getDetalleFactura().getImporteAplicadoFechaEmisionPesos());
		// Index 0 relies on the response keeping the order of the credit documents sent.
		assertEquals(new BigInteger("880001"), salida.getListaCTAoNotaDeCredito().get(0).getIdCobranza());
		assertEquals(TipoComprobanteEnum.CTA, salida.getListaCTAoNotaDeCredito().get(0).getIdDocumento().getTipoComprobante());
		assertEquals(new BigDecimal("300.00"), salida.getListaCTAoNotaDeCredito().get(0).getImporteAplicadoMonedaOrigen());
		assertEquals("OK", salida.getResultadoInvocacion().getResultado());
	}

	@Test
	public void desapropiacionSinDocumentosEsRechazada() throws Exception {
		EntradaCalipsoDesapropiacionWS entrada = new EntradaCalipsoDesapropiacionWS();
		entrada.setIdOperacion(BigInteger.valueOf(77));
		entrada.setUsuarioCobrador("SHIVA");
		// With no invoices to unappropriate the stub answers NOK; the same input object is reused
		// below once one invoice is added, and then the operation id 77 is echoed.
		assertEquals("NOK", servicio.desapropiarOperacion(entrada).getResultadoInvocacion().getResultado());
		DetalleFactura factura = new DetalleFactura();
		factura.setIdCobranza(BigInteger.TEN);
		entrada.getListaFacturasADesapropiar().add(factura);
		assertEquals(BigInteger.valueOf(77), servicio.desapropiarOperacion(entrada).getIdOperacion());
	}

	@Test
	public void consultaDeudaPaginaLosDebitosDelCliente() throws Exception {
		EntradaCalipsoDeudaWS entrada = new EntradaCalipsoDeudaWS();
		Cliente cliente = new Cliente();
		cliente.setIdClienteLegado(BigInteger.valueOf(7005));
		entrada.getListaClientes().add(cliente);
		entrada.setMoneda(MonedaEnum.TOD);
		InformacionParaPaginadoDebito paginado = new InformacionParaPaginadoDebito();
		// The stub holds three debits for client 7005, so a page size of 2 gives two on the first
		// call and one on the second.
		paginado.setCantidadDeRegistrosARetornar(BigInteger.valueOf(2));
		entrada.setInformacionParaPaginado(paginado);

		SalidaCalipsoDeudaWS primera = servicio.consultaDebito(entrada);
		assertEquals(2, primera.getListaDebitos().size());
		assertEquals(BigInteger.valueOf(3), primera.getControlPaginado().getCantidadRegistrosTotales());
		assertEquals(TipoComprobanteEnum.FAC, primera.getListaDebitos().get(0).getIdDocumento().getTipoComprobante());
		// The expected Date is midnight in the JVM's default time zone, so the client must map the
		// due date to that same instant.
		assertEquals(new SimpleDateFormat("yyyy/MM/dd").parse("2024/02/10"), primera.getListaDebitos().get(0).getFechaVencimiento());
		assertEquals("ACME SA", primera.getListaDebitos().get(0).getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());

		// The id of the last debit on the first page is the cursor for the next call; the same
		// paginado object is changed in place, so the second call asks for what follows it.
		paginado.setUltimoIdDocCtasCob(primera.getListaDebitos().get(1).getIdDocCtasCob());
		SalidaCalipsoDeudaWS segunda = servicio.consultaDebito(entrada);
		assertEquals(1, segunda.getListaDebitos().size());
		// The remaining debit is the one in dollars, which the TOD currency filter set above lets
		// through.
		assertEquals(MonedaEnum.DOL, segunda.getListaDebitos().get(0).getMonedaOriginalFactura());

		EntradaCalipsoCreditoWS credito = new EntradaCalipsoCreditoWS();
		credito.getListaClientes().add(cliente);
		// The credit query reuses the same cliente object; the second credit is expected to have a
		// balance of 75.00 with scale 2.
		assertEquals(new BigDecimal("75.00"), servicio.consultaCredito(credito).getListaCreditos().get(1).getSaldoMonedaOrigen());
	}

	@Test
	public void consultaAcuerdo() throws Exception {
		EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
		entrada.setAcuerdoFacturacion(new BigInteger("90321"));
		SalidaCalipsoConsultaAcuerdoWS salida = servicio.consultaAcuerdo(entrada);
		assertEquals(BigInteger.valueOf(9032), salida.getAcuerdo().getIdClienteLegado());
		// Agreement 90321 is known to the stub and maps to client 9032 in SUSPENDIDO state.
		assertEquals(EstadoAcuerdoFacturacionEnum.SUSPENDIDO, salida.getAcuerdo().getEstado());

		entrada.setAcuerdoFacturacion(new BigInteger("1"));
		salida = servicio.consultaAcuerdo(entrada);
		// An unknown agreement gives a NOK result and no agreement object, not an exception.
		assertEquals("NOK", salida.getResultado().getResultado());
		assertNull(salida.getAcuerdo());
	}

	@Test
	public void cargoCalculaLaMoraDelPeriodo() throws Exception {
		EntradaCalipsoCargosWS entrada = new EntradaCalipsoCargosWS();
		// Unlike the appropriation input, this one takes its ids as zero-padded strings.
		entrada.setIdOperacion("0000012");
		entrada.setIdTransaccion("345");
		entrada.setNumeroTransaccion("00003");
		entrada.setUsuarioCobrador("SHIVA");
		entrada.setModoOperacion(SiNoEnum.SI);
		entrada.setTipoOperacion(TipoOperacionCargoEnum.CARGO);
		DetalleCargoEntradaCargosWs cargo = new DetalleCargoEntradaCargosWs();
		cargo.setImporte(new BigDecimal("1000"));
		// The expected interest of 10.00 is 1% of the 1000 amount over the ten days from 1 to 11
		// March; the two-decimal scale is part of the check.
		cargo.setTipoMora(TipoMoraEnum.SIMULAR);
		SimpleDateFormat fecha = new SimpleDateFormat("yyyy/MM/dd");
		cargo.setFechaDesde(fecha.parse("2024/03/01"));
		cargo.setFechaHasta(fecha.parse("2024/03/11"));
		cargo.setMonedaCargo(MonedaEnum.PES);
		entrada.setDetalleCargo(cargo);

		// The process type is passed as a separate argument, not inside the input object.
		SalidaCalipsoCargosWS salida = servicio.generarCargoCalipso(entrada, TipoProcesoEnum.COBRO);

		assertEquals(new BigDecimal("10.00"), salida.getMontoCalculadoMora());
		assertEquals(MonedaEnum.PES, salida.getMonedaIntereses());
		assertEquals("OK", salida.getResultado().getResultado());
	}

	@Test
	public void descobroInformaElCargoRevertido() throws Exception {
		EntradaCalipsoDescobroWS entrada = new EntradaCalipsoDescobroWS();
		entrada.setIdOperacion(12L);
		entrada.setNumeroTransaccion(1);
		entrada.setTipoOperacion(ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum.$13);
		entrada.setModoOperacion(SiNoEnum.NO);
		entrada.setIdMovMer(BigInteger.valueOf(500001));
		entrada.setFacturarContracargoCargo(SiNoEnum.SI);
		SalidaCalipsoDescobroWS salida = servicio.descobrarCobro(entrada);
		// The charge state is compared through nameConEspacios, which must produce the text with
		// spaces.
		assertEquals("PENDIENTE DE FACTURAR", salida.getDetalleCargoGeneradoDescobro().getEstadoCargoGenerado().nameConEspacios());
		assertEquals("OK", salida.getResultadoLlamadaServicio().getResultado());
	}

	/**
	 * Sucursal and número are strings, so their leading zeros reach the request unchanged.
	 */
	private static IdDocumento documento(TipoComprobanteEnum tipo, TipoClaseComprobanteEnum clase, String sucursal, String numero) {
		IdDocumento id = new IdDocumento();
		id.setTipoComprobante(tipo);
		id.setClaseComprobante(clase);
		id.setSucursalComprobante(sucursal);
		id.setNumeroComprobante(numero);
		return id;
	}
}
