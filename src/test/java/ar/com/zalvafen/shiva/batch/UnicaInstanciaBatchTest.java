package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;

/**
 * Un runner que arranca mientras otra instancia tiene su candado termina con codigo 1 sin trabajar.
 */
public class UnicaInstanciaBatchTest {

	@After
	public void liberar() {
		UnicaInstanciaFileKey.releaseLock();
	}

	@Test
	public void segundaInstanciaTerminaConUno() throws Exception {
		assertTrue(UnicaInstanciaFileKey.setLock("LOCK_KEY_OPERACION_TAGETIK"));
		assertEquals(1, EjecucionBatch.ejecutar(OperacionesTagetikBatchRunner.class, "01/01/2024"));
	}
}
