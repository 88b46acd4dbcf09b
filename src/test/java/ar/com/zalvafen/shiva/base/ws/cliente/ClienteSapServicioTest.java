/*
 * Drives the SAP client bean against local stubs through the shared context from
 * ContextoClientesWs. The first test looks up suppliers by CUIT, once through the service and once
 * straight through the lower-level SapConsultasWS bean. The second chains three calls: the
 * partidas from a query are changed and sent for verification, and the first one is then
 * registered as a compensation with a PDF attached.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * El cliente de SAP contra sus sustitutos en 127.0.0.1 (stubs.soap.Sap*).
 */
public class ClienteSapServicioTest {

	private static IClienteSapServicio servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		servicio = ContextoClientesWs.bean("clienteSapServicio", IClienteSapServicio.class);
	}

	@Test
	public void proveedoresEncontradosYNoEncontrados() throws Exception {
		// One CUIT the stub knows and one it does not, so the reply carries one supplier and one
		// not-found message.
		EntradaSapConsultaProveedoresWS entrada = entrada("30700500071");
		entrada.getListaCuits().add("20111111112");
		// The second argument is the Shiva operation id.
		SalidaSapConsultaProveedoresWS salida = servicio.consultarProveedoresParaImputacion(entrada, 12L);
		assertEquals("0000100200", salida.getListaProveedores().get(0).getIdProveedor());
		assertEquals(1, salida.getListaProveedores().size());
		// The missing CUIT is only checked to appear somewhere inside the message text, not as its
		// exact wording.
		assertTrue(salida.getListaErroresCuitNoEncontrados().get(0).contains("20111111112"));
		assertEquals("S", salida.getResultadoInvocacion().getResultadoInvocacion());

		// Lookup of the SapConsultasWS bean by its own name, bypassing the service layer; CUIT
		// 20903200011 is the one the stub returns with block code "B".
		SapConsultasWS sapR3 = ContextoClientesWs.bean("sapR3ConsultaProveedoresWS", SapConsultasWS.class);
		assertEquals("B", sapR3.consultarProveedores(entrada("20903200011")).getListaProveedores().get(0).getIdBloqueo());
	}

	/**
	 * Builds a supplier query holding just one CUIT; callers may add more to the returned list.
	 */
	private static EntradaSapConsultaProveedoresWS entrada(String cuit) {
		EntradaSapConsultaProveedoresWS entrada = new EntradaSapConsultaProveedoresWS();
		entrada.getListaCuits().add(cuit);
		return entrada;
	}

	@Test
	public void partidasVerificacionYCompensacion() throws Exception {
		EntradaSapConsultaPartidasWS consulta = new EntradaSapConsultaPartidasWS();
		consulta.getListaIdProveedores().add("0000100200");
		consulta.getListaIdProveedores().add("0000100300");
		SalidaSapConsultaPartidasWS partidas = servicio.consultarPartidas(consulta);
		// The two supplier ids together give four partidas in the stub.
		assertEquals(4, partidas.getListaPartidas().size());
		assertEquals(new BigDecimal("-135000.00"), partidas.getListaPartidas().get(1).getImporteRenglonPesosAFechaEmision());
		assertEquals(new BigDecimal("-135000.00"), partidas.getListaPartidas().get(1).getImporteRenglonPesosAFechaShiva());
		// la compensacion prorratea en dolares y retiene sobre el total del documento
		assertEquals(new BigDecimal("-150.00"), partidas.getListaPartidas().get(1).getImporteRenglonMonedaDolarAFechaEmision());
		// Here the document total in pesos equals the line amount, and the comparison includes the
		// two-decimal scale.
		assertEquals(new BigDecimal("-135000.00"), partidas.getListaPartidas().get(1).getImporteTotalDocumentoPesosAFechaShiva());
		// The fiscal month is a two-character string, so "03" keeps its leading zero.
		assertEquals("03", partidas.getListaPartidas().get(1).getMesFiscalDocSAP());

		EntradaSapVerificacionPartidasWS verificacion = new EntradaSapVerificacionPartidasWS();
		verificacion.setIdOperacionShiva(12L);
		for (Partida partida : partidas.getListaPartidas()) {
			// The partidas returned by the query are changed in place and reused as the
			// verification input, so later steps see this applied amount of 100.
			partida.setImporteAplicadoMonedaPesos(new BigDecimal("100"));
			verificacion.getListaPartidas().add(partida);
		}
		SalidaSapVerificacionPartidasWS verificada = servicio.verificarPartidas(verificacion);
		assertEquals("E", verificada.getResultadoInvocacion().getResultadoInvocacion());
		// Four partidas go in, but only two verifications come back, alongside the "E" result.
		assertEquals(2, verificada.getListaverificaciones().size());

		EntradaSapRegistrarCompensacionWS compensacion = new EntradaSapRegistrarCompensacionWS();
		compensacion.setIdOperacionShiva(12L);
		compensacion.getListaPartidas().add(partidas.getListaPartidas().get(0));
		// Any byte array serves as the PDF content for the stub.
		compensacion.setPdfFlie(new byte[] {1, 2, 3});
		SalidaSapRegistrarCompensacionWS registrada = servicio.registrarCompensacion(compensacion);
		assertEquals("S", registrada.getResultadoInvocacion().getResultadoInvocacion());
		assertEquals("A001", registrada.getIdDocumentoCap().getIdSociedad());
		// Only the prefix of the CAP document id is fixed by the stub, so the rest is not
		// compared.
		assertTrue(registrada.getIdDocumentoCap().getIdDocumento().startsWith("15"));
	}
}
