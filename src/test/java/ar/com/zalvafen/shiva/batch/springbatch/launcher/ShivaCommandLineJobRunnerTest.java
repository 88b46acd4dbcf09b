/*
 * Checks that parametros turns key=value launcher arguments into string job parameters, and that
 * an argument without an equals sign produces no parameter.
 */
package ar.com.zalvafen.shiva.batch.springbatch.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.springframework.batch.core.JobParameters;

import org.junit.Test;

/**
 * Los argumentos clave=valor del lanzador llegan al job como parámetros.
 */
public class ShivaCommandLineJobRunnerTest {

	@Test
	public void armaLosParametrosDelJobDesdeLosArgumentos() {
		JobParameters p = ShivaCommandLineJobRunner.parametros(Arrays.asList("file.name=AVC_2_20240101_01.csv", "numeroAcuerdo=2", "sinIgual"));
		assertEquals("AVC_2_20240101_01.csv", p.getString("file.name"));
		assertEquals("2", p.getString("numeroAcuerdo"));
		// "sinIgual" has no '=', so no parameter of that name exists and getString returns null.
		assertNull(p.getString("sinIgual"));
	}
}
