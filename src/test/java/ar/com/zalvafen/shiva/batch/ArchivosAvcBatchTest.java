package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import ar.com.zalvafen.shiva.batch.springbatch.launcher.ProcesarArchivosAvcDinamicoBatchRunner;

/**
 * Archivos AVC de los bancos: el job de Spring Batch del acuerdo graba un registro AVC pendiente por
 * linea del archivo y avisa el resultado por correo.
 */
public class ArchivosAvcBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		EjecucionBatch.prepararDirectorios();
	}

	@Test
	public void procesarArchivoAvcDinamicoGrabaLosRegistros() throws Exception {
		// En una base que ya proceso la muestra el archivo se rechaza por repetido y no graba nada.
		boolean yaProcesado = EjecucionBatch.contar("SHV_AVC_ARCHIVO_AVC where NOMBRE_ARCHIVO = 'AVC_2_20240101_01.csv'") > 0;
		long antes = EjecucionBatch.contar("SHV_AVC_REGISTRO_AVC");
		assertEquals(0, EjecucionBatch.ejecutar(ProcesarArchivosAvcDinamicoBatchRunner.class));
		assertEquals(yaProcesado ? 0 : 2, EjecucionBatch.contar("SHV_AVC_REGISTRO_AVC") - antes);
		assertEquals(yaProcesado, EjecucionBatch.asuntos().contains("Shiva - Archivo AVC AVC_2_20240101_01.csv rechazado"));
	}

	/** Un archivo del acuerdo 3, que no tiene job, junto a uno del acuerdo 2 que se procesa: el proceso termina con error */
	@Test
	public void unArchivoAvcSinJobTerminaConError() throws Exception {
		File conJob = new File(String.format("target/shiva-archivos/avc/AVC_2_20240102_%02d.csv",
				EjecucionBatch.contar("SHV_AVC_ARCHIVO_AVC where NOMBRE_ARCHIVO like 'AVC_2_20240102_%'") + 1));
		File sinJob = new File("target/shiva-archivos/avc/AVC_3_20240102_01.csv");
		try {
			Files.write(conJob.toPath(), "1001;100,00;Transferencia cliente 1001\n".getBytes());
			Files.write(sinJob.toPath(), "1001;100,00;Transferencia cliente 1001\n".getBytes());
			assertEquals(1, EjecucionBatch.ejecutar(ProcesarArchivosAvcDinamicoBatchRunner.class));
		} finally {
			conJob.delete();
			sinJob.delete();
		}
	}
}
