package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * AnularBoletasBatchRunner anula las boletas sin valor pendientes dadas de alta hasta la fecha.
 */
public class BoletasBatchTest {

	@Test
	public void anulaLaBoletaPendienteDeMuestra() throws Exception {
		assertEquals(0, EjecucionBatch.ejecutar(AnularBoletasBatchRunner.class, "01/01/2024"));
		assertEquals("BOL_ANULADA", EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = 900001"));
	}
}
