/*
 * Drives the Deimos client bean against a local stub, using the shared context from
 * ContextoClientesWs. One test queries the state of a MIC document by its reference number. The
 * other sends an appropriation with two documents and checks the per-document results and the
 * overall result.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Documento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Transaccion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * El cliente de Deimos contra su sustituto en 127.0.0.1 (stubs.soap.Deimos).
 */
public class ClienteDeimosServicioTest {

	private static IClienteDeimosServicio servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Reuses the context and stub servers already started by any earlier client test class in
		// the JVM.
		servicio = ContextoClientesWs.bean("clienteDeimosServicio", IClienteDeimosServicio.class);
	}

	@Test
	public void estadoDeUnDocumentoMicEnPlanDePago() throws Exception {
		EntradaDeimosConsultaEstadoDeudaWS entrada = new EntradaDeimosConsultaEstadoDeudaWS();
		entrada.setEmpresa(EmpresaEnum.TA);
		entrada.setSistema(SistemaEnum.MIC);
		// Reference 123456 is one the stub marks as appropriated, with agreement 4501; the
		// response echoes the reference.
		entrada.setIdNumeroReferenciaMic(123456L);
		SalidaDeimosConsultaEstadoDocumentoWS salida = servicio.consultarEstadoDocumento(entrada);
		assertEquals(SiNoEnum.SI, salida.getInformacionGeneralApropiacion().getApropiada());
		assertEquals(Long.valueOf(4501), salida.getInformacionGeneralApropiacion().getConvenio());
		assertEquals(Long.valueOf(123456), salida.getIdNumeroReferenciaMic());

		// The same input is reused with an unknown reference, which yields NO rather than an
		// error.
		entrada.setIdNumeroReferenciaMic(999L);
		assertEquals(SiNoEnum.NO, servicio.consultarEstadoDocumento(entrada).getInformacionGeneralApropiacion().getApropiada());
	}

	@Test
	public void apropiacionDevuelveCadaDocumentoConSuResultado() throws Exception {
		Transaccion transaccion = new Transaccion();
		transaccion.setIdSecuencia(4);
		transaccion.getListaDocumentos().add(documento("000000000123456", new BigDecimal("250.50")));
		// The zero-amount document is the one the stub rejects, so the second result is NOK.
		transaccion.getListaDocumentos().add(documento("000000000777777", BigDecimal.ZERO));
		EntradaDeimosApropiacionWS entrada = new EntradaDeimosApropiacionWS();
		entrada.setIdOperacionShiva(12L);
		entrada.setTransaccion(transaccion);

		SalidaDeimosApropiacionWS salida = servicio.apropiarDocumento(entrada);

		assertEquals("00004", salida.getIdSecuencia());
		// Results keep the order of the documents sent, and the reference is compared as a
		// 15-character string, so its leading zeros must survive the round trip.
		assertEquals("000000000123456", salida.getListaResultados().get(0).getDocumento().getIdDocumentoMic().getNumeroReferenciaMic());
		assertEquals("OK", salida.getListaResultados().get(0).getResultadoApropiacionDocumento().getResultadoApropiacion());
		assertEquals("NOK", salida.getListaResultados().get(1).getResultadoApropiacionDocumento().getResultadoApropiacion());
		// One rejected document is enough here for the overall imputation result to be NOK.
		assertEquals("NOK", salida.getResultadoProcesamiento().getResultadoImputacion());
	}

	/**
	 * Every document built here is fixed to empresa TA and sistema MIC; only the reference and
	 * amount vary.
	 */
	private static Documento documento(String referenciaMic, BigDecimal importe) {
		Documento documento = new Documento();
		documento.setEmpresa(EmpresaEnum.TA);
		documento.setSistema(SistemaEnum.MIC);
		documento.setImporte(importe);
		IdDocumentoMic id = new IdDocumentoMic();
		id.setNumeroReferenciaMic(referenciaMic);
		documento.setIdDocumentoMic(id);
		return documento;
	}
}
