/*
 * Checks the static lookups on Estado that group states for filters and combos.
 */
package ar.com.zalvafen.shiva.negocio.workflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import org.junit.Test;

/**
 * Agrupaciones de estados que usan las búsquedas y los combos.
 */
public class EstadoTest {

	@Test
	public void elFiltroCobradoTraeLosCobrosCobradosYNoLosErrores() {
		assertTrue(Estado.obtenerEstadoporFiltro("cobrado").contains(Estado.COB_COBRADO));
		assertFalse(Estado.obtenerEstadoporFiltro("cobrado").contains(Estado.COB_ERROR_COBRO));
		assertTrue(Estado.obtenerEstadoporFiltro("conError").contains(Estado.COB_ERROR_COBRO));
	}

	@Test
	public void listarEstadosDeUnWorkflowSoloTraeSuPrefijo() {
		// This loop passes on an empty list, so the AVC check below proves that listarEstados
		// returns something.
		for (Estado e : Estado.listarEstados("TAL")) {
			assertTrue(e.name().startsWith("TAL_"));
		}
		assertTrue(Estado.listarEstados("AVC").contains(Estado.AVC_PENDIENTE));
		// An unknown name gives null, not an exception.
		assertNull(Estado.getEnumByName("NO_EXISTE"));
	}
}
