/*
 * Checks the static lookup helpers of several enums: finding a constant by a code, a short
 * description, an id or a name, splitting a delimited list of systems, and membership in grouped
 * state lists. Each test calls the helpers directly with no setup, so the asserted results pin the
 * mapping tables that the processes depend on.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivaCamposEntradaEnum;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivacAgrupacionCamposEntradaEnum;

import java.util.Arrays;

import org.junit.Test;

/**
 * Busquedas de los enumeradores en las que se apoyan los procesos.
 */
public class EnumeradoresTest {

	@Test
	public void estadoOrigenPorCodigoMic() {
		// The code "55" is expected to resolve to MIGRADA, while an unknown code gives null rather
		// than an exception.
		assertEquals(EstadoOrigenEnum.MIGRADA, EstadoOrigenEnum.getEnumByCodigo("55"));
		assertNull(EstadoOrigenEnum.getEnumByCodigo("99"));
		// los estados sin codigo MIC no se encuentran por un codigo vacio
		assertNull(EstadoOrigenEnum.getEnumByCodigo(""));
	}

	@Test
	public void sistemasDeLaListaDeEmpresas() {
		assertEquals(SistemaEnum.CALIPSO, SistemaEnum.getEnumByDescripcionCorta("CLP"));
		// The list is split on ';'. Matching is expected to ignore case ("cv" gives CABLEVISION),
		// to skip unknown entries ("XX") and to keep the input order.
		assertEquals(Arrays.asList(SistemaEnum.MIC, SistemaEnum.CABLEVISION), SistemaEnum.obtenerListaDeSistemas("MIC;XX;cv"));
	}

	@Test
	public void estadosDeErrorDeTransaccion() {
		assertTrue(EstadoTransaccionEnum.listarEstadosError().contains(EstadoTransaccionEnum.ERROR_DEUDA));
		// ERROR_DESAPROPIACION is left out of the general error list but is in the list used for
		// descobro, so the two lists differ.
		assertFalse(EstadoTransaccionEnum.listarEstadosError().contains(EstadoTransaccionEnum.ERROR_DESAPROPIACION));
		assertTrue(EstadoTransaccionEnum.listarEstadosErrorParaDescobro().contains(EstadoTransaccionEnum.ERROR_DESAPROPIACION));
		assertFalse(EstadoTransaccionEnum.listarEstadosDescobroNoDescobrado().contains(EstadoTransaccionEnum.DESCOBRO));
	}

	@Test
	public void codigosConYSinCeros() {
		// "1", written without leading zeros, is expected to find ACTIVO.
		assertEquals(EstadoAcuerdoFacturacionEnum.ACTIVO, EstadoAcuerdoFacturacionEnum.getEnumByCodigoSinCero("1"));
		assertEquals(TipoCreditoEnum.CHEQUE, TipoCreditoEnum.getEnumByIdTipoValor("5"));
		assertNull(TipoCreditoEnum.getEnumByIdTipoValor("99"));
		// Name matching is expected to be exact, so an accented spelling finds nothing.
		assertNull(SiNoEnum.getEnumByName("SÍ"));
	}

	@Test
	public void cadaAgrupacionDeOperacionMasivaTieneSusCamposDeRespuesta() {
		for (MicOperacionMasivacAgrupacionCamposEntradaEnum agrupacion : MicOperacionMasivacAgrupacionCamposEntradaEnum.values()) {
			for (String campo : new String[] { "_RESULTADO_CONSULTA", "_CODIGO_ERROR", "_DESCRIPCION_ERROR" }) {
				// For every grouping constant, the three response field names are built as the
				// grouping name plus a suffix, so a grouping X needs X_RESULTADO_CONSULTA. The
				// assertion message names the field that is missing.
				assertNotNull(agrupacion + campo, MicOperacionMasivaCamposEntradaEnum.getEnumByName(agrupacion.name() + campo));
			}
		}
	}
}
