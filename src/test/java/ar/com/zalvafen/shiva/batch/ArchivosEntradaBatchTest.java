package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Procesos que leen un archivo de entrada (team comercial, usuarios para auditoria): cargan sus
 * registros, dejan el archivo en historico, generan las salidas y avisan por correo.
 */
public class ArchivosEntradaBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		EjecucionBatch.prepararDirectorios();
	}

	@Test
	public void actualizarTeamComercialCargaLosClientesDelArchivo() throws Exception {
		assertEquals(0, EjecucionBatch.ejecutar(ActualizarTeamComercialBatchRunner.class, "20240101"));
		assertEquals(2L, ((Number) EjecucionBatch.valor("select count(*) from SHV_PARAM_TEAM_COMERCIAL where NRO_DE_CLIENTE in ('1000001','1000002')")).longValue());
		assertTrue(new File("target/shiva-archivos/teamComercial/historico/TEAM_COMERCIAL_20240101.txt").exists());
		// El archivo pasa a historico con sus mismos bytes, tambien uno en Cp1252 con una letra fuera de ASCII.
		byte[] cp1252 = new String(Files.readAllBytes(Paths.get("src/main/resources/muestras/teamComercial/TEAM_COMERCIAL_20240101.txt")), "Cp1252")
				.replace("Gerente Regional Uno", "Gerente Regional Mu\u00f1oz").getBytes("Cp1252");
		Files.write(Paths.get("target/shiva-archivos/teamComercial/TEAM_COMERCIAL_20240102.txt"), cp1252);
		assertEquals(0, EjecucionBatch.ejecutar(ActualizarTeamComercialBatchRunner.class, "20240102"));
		assertArrayEquals(cp1252, Files.readAllBytes(Paths.get("target/shiva-archivos/teamComercial/historico/TEAM_COMERCIAL_20240102.txt")));
		// Sin archivo para la fecha el proceso termina con error.
		assertEquals(1, EjecucionBatch.ejecutar(ActualizarTeamComercialBatchRunner.class, "19990101"));
	}

	@Test
	public void reportePerfilesAuditoriaGeneraLosArchivosYAvisa() throws Exception {
		assertEquals(0, EjecucionBatch.ejecutar(ReportePerfilesAuditoriaBatchRunner.class));
		for (String salida : new String[] { "SHIVA_ROLE.txt", "SHIVA_PROFILE.txt", "SHIVA_ACTIONS.txt", "SHIVA_USER_ACTION.txt", "SHIVA_DEFAULT_USER.txt" }) {
			assertTrue(salida, new File("target/shiva-archivos/perfilesAuditoria/salida/" + salida).exists());
		}
		// Una linea por accion sembrada del perfil Analista, y la del usuario del archivo con ese perfil por cada una.
		assertEquals(2, Files.readAllLines(Paths.get("target/shiva-archivos/perfilesAuditoria/salida/SHIVA_ACTIONS.txt")).size());
		assertEquals(Arrays.asList("U100001\t1\t1\t\t1\t", "U100001\t1\t2\t\t1\t"), Files.readAllLines(Paths.get("target/shiva-archivos/perfilesAuditoria/salida/SHIVA_USER_ACTION.txt")));
		assertTrue(EjecucionBatch.asuntos().contains("Shiva - Reporte de perfiles para auditor\u00eda"));
	}
}
