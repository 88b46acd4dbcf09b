/*
 * Drives the Siebel, ICE and Delta client beans against their local stubs. There is no class-level
 * setup: each test fetches its own bean from the context cached by ContextoClientesWs and checks
 * the mapped fields of one or two replies.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeltaServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteIceServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Los clientes de Siebel, ICE y Delta contra sus sustitutos en 127.0.0.1.
 */
public class ClientesSiebelIceDeltaTest {

	@Test
	public void siebelPorLegadoYPorHolding() throws Exception {
		IClienteSiebelServicio siebel = ContextoClientesWs.bean("clienteSiebelServicio", IClienteSiebelServicio.class);
		// The query uses "7005" but the result map is keyed by the ten-digit, zero-padded
		// "0000007005".
		RespuestaClienteCRM cliente = siebel.consultarClienteSiebel("7005").getListaClientes().get("0000007005");
		assertEquals("ACME SA", cliente.getRazonSocialClienteAgrupador());
		assertEquals("30700500071", cliente.getCuit());
		assertEquals("5001", cliente.getNumeroHolding());
		assertEquals("CORRIENTES", cliente.getDomicilio().getNombreCalle());

		// The holding search is chosen by the criterion name, and the holding number goes third in
		// the five-argument constructor.
		String holding = CriterioBusquedaClienteEnum.BUSQUEDA_POR_HOLDING.getNombre();
		SalidaSiebelConsultarClienteWS grupo = siebel.consultarClientes(new EntradaSiebelConsultarClienteWS(holding, null, "5001", null, null));
		// Holding 5001 groups two clients in the stub.
		assertEquals(2, grupo.getListaClientes().size());
		// An unknown holding makes consultarClientes return null rather than an empty reply.
		assertNull(siebel.consultarClientes(new EntradaSiebelConsultarClienteWS(holding, null, "9999", null, null)));
	}

	@Test
	public void iceChequesDelClienteEnPesos() throws Exception {
		IClienteIceServicio ice = ContextoClientesWs.bean("clienteIceServicio", IClienteIceServicio.class);
		EntradaIceConsultaChequesWS entrada = new EntradaIceConsultaChequesWS();
		entrada.getClientes().add(7005L);
		// With client 7005 and an upper amount of 1000.00, the stub has one cheque.
		entrada.setImporteHasta(new BigDecimal("1000.00"));
		SalidaIceConsultaChequesWS salida = ice.consultarChequesIce(entrada);
		assertEquals(Long.valueOf(1), salida.getCantidadDeRegistrosTotales());
		// The expected amount has scale 1, so the client must keep "820.5" exactly as received for
		// BigDecimal.equals to hold.
		assertEquals(new BigDecimal("820.5"), salida.getListaCheques().get(0).getImporteCheque());
		assertEquals("ACME SA", salida.getListaCheques().get(0).getClientes().get(0).getRazonSocial());
	}

	@Test
	public void deltaTeamComercialDelCliente() throws Exception {
		IClienteDeltaServicio delta = ContextoClientesWs.bean("clienteDeltaServicio", IClienteDeltaServicio.class);
		// The team comes back as a map keyed by role name, so the lookup depends on the exact key
		// "ANALISTA".
		assertEquals("LAURA BENITEZ", delta.consultarTeamComercialCliente(new EntradaTeamComercialClienteWS("7005"))
				.getListaRolesTeamComercialCliente().get("ANALISTA").getNombre());
	}
}
