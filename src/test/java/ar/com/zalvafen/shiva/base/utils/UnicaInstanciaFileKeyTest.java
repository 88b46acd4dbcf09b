/*
 * Checks that UnicaInstanciaFileKey lets only one holder take a named lock at a time: a second
 * attempt in the same JVM or in a separate Java process fails until the lock is released. The
 * @After method releases the lock, so a failed test does not block the next one.
 */
package ar.com.zalvafen.shiva.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class UnicaInstanciaFileKeyTest {

	@After
	public void liberar() {
		UnicaInstanciaFileKey.releaseLock();
	}

	@Test
	public void unaSolaInstanciaHastaLiberar() {
		assertTrue(UnicaInstanciaFileKey.setLock("LOCK_KEY_PRUEBA_UNICA_INSTANCIA"));
		assertFalse(UnicaInstanciaFileKey.setLock("LOCK_KEY_PRUEBA_UNICA_INSTANCIA"));
		UnicaInstanciaFileKey.releaseLock();
		assertTrue(UnicaInstanciaFileKey.setLock("LOCK_KEY_PRUEBA_UNICA_INSTANCIA"));
	}

	@Test
	public void otroProcesoNoTomaElCandado() throws Exception {
		assertTrue(UnicaInstanciaFileKey.setLock("LOCK_KEY_PRUEBA_OTRO_PROCESO"));
		// el otro proceso sale con 1 si no pudo tomar el candado
		assertEquals(1, correrOtroProceso());
		UnicaInstanciaFileKey.releaseLock();
		assertEquals(0, correrOtroProceso());
	}

	private int correrOtroProceso() throws Exception {
		// Starts a JVM with the same Java home and class path running OtroProceso, shares its
		// console, and returns its exit code.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				OtroProceso.class.getName()).inheritIO().start().waitFor();
	}

	/** Segunda instancia de un batch que intenta tomar el mismo candado */
	public static class OtroProceso {
		public static void main(String[] args) {
			// Exit code 0 means the lock was taken; 1 means it was held elsewhere.
			System.exit(UnicaInstanciaFileKey.setLock("LOCK_KEY_PRUEBA_OTRO_PROCESO") ? 0 : 1);
		}
	}
}
