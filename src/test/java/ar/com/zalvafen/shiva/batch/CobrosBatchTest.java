package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Procesos sobre los cobros: control de los hilos de imputacion demorados.
 */
public class CobrosBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
	}

	@Test
	public void controlHilosAvisaElHiloDemorado() throws Exception {
		// La hora de aviso de cobros en proceso (ultimo argumento) es una que no llega: solo se avisan los hilos.
		assertEquals(0, EjecucionBatch.ejecutar(ControlHilosCobrosBatchRunner.class, "1", "COB_EN_PROCESO_IMPUTACION", "soporte@shiva.local", "copia@shiva.local", "99"));
		assertTrue(EjecucionBatch.asuntos().toString().contains("Hilos de imputaci\u00f3n de cobros demorados"));
	}
}
