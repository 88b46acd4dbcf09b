/*
 * Checks how agregar appends one observation to a shared text. With the last flag false, entries
 * are joined by <br> and blank ones are skipped. With it true, the entry ends with the user and
 * the text.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Armado del texto de observaciones historicas.
 */
public class ObservacionesWorkflowServicioImplTest {

	@Test
	public void unePorBrYOmiteVacias() {
		StringBuilder texto = new StringBuilder();
		ObservacionesWorkflowServicioImpl.agregar(texto, null, "u1", "primera", false);
		ObservacionesWorkflowServicioImpl.agregar(texto, null, "u1", "  ", false);
		ObservacionesWorkflowServicioImpl.agregar(texto, null, "u2", "segunda", false);
		assertEquals("primera<br>segunda", texto.toString());
	}

	@Test
	public void conDatosAgregaUsuario() {
		StringBuilder texto = new StringBuilder();
		ObservacionesWorkflowServicioImpl.agregar(texto, null, "u1", "obs", true);
		assertTrue(texto.toString().endsWith(" - u1: obs"));
	}
}
