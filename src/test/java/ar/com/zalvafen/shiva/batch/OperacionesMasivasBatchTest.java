/*
 * Runs the three mass-operation batch runners against the sample database and checks the rows,
 * workflow states and files they leave behind. Each test first calls restaurar to put its sample
 * rows back into the state its runner picks up. It then runs the runner through
 * EjecucionBatch.ejecutar, expecting exit code 0, and reads the results back with
 * EjecucionBatch.valor. Mail, the SOAP stubs and the working directories are set up once, before
 * any test runs.
 */
package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.soap.ServidoresSoap;

/**
 * Operaciones masivas de muestra (sql/shiva-datos-batch-masivas.sql): consulta a Siebel, archivo de entrada
 * al MIC y lectura de la respuesta del MIC. Cada prueba devuelve antes sus filas al estado inicial.
 */
public class OperacionesMasivasBatchTest {

	/**
	 * Runs once for the whole class, in a fixed order: mail first, then the SOAP stubs from
	 * ServidoresSoap, then the working directories.
	 */
	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		ServidoresSoap.iniciar();
		EjecucionBatch.prepararDirectorios();
	}

	@Test
	public void siebelCompletaLosClientesYMarcaElDesconocido() throws Exception {
		// Registers 904001 and 904004 go back to waiting for Siebel data, and the stored client
		// row of 904001 is deleted. The runner therefore has to write that row again, so the
		// RAZON_SOCIAL check cannot pass on leftovers from an earlier run.
		restaurar("update SHV_MAS_REGISTRO set ESTADO = 'PENDIENTE_DATOS_SIEBEL' where ID_REGISTRO in (904001, 904004)",
				"update SHV_WF_WORKFLOW_ESTADO set ESTADO = 'MAS_PENDIENTE_PROCESAR' where ID_WORKFLOW = 904001",
				"delete from SHV_MAS_REGISTRO_CLI_SIEBEL where ID_REGISTRO = 904001");
		// An exit code of 0 means the runner finished its work; UnicaInstanciaBatchTest shows that
		// a held lock gives 1 instead.
		assertEquals(0, EjecucionBatch.ejecutar(OperacionesMasivasSiebelBatchRunner.class));
		assertEquals("PROCESO_IMPUTACION", estadoRegistro(904001));
		assertEquals("ACME SA", EjecucionBatch.valor("select RAZON_SOCIAL_CLIENTE_DEBITO from SHV_MAS_REGISTRO_CLI_SIEBEL where ID_REGISTRO = 904001"));
		// 904004 is the register whose client is unknown, so it ends in ERROR_SIEBEL rather than
		// moving on to imputation.
		assertEquals("ERROR_SIEBEL", estadoRegistro(904004));
	}

	@Test
	public void generaElArchivoDeEntradaAlMic() throws Exception {
		// NOMBRE_ARCHIVO_SALIDA is reset to null, so the assertNotNull below proves that this run,
		// not an earlier one, recorded the file name.
		restaurar("update SHV_MAS_REGISTRO set ESTADO = 'PROCESO_IMPUTACION', NOMBRE_ARCHIVO_SALIDA = null where ID_REGISTRO = 904002",
				"update SHV_WF_WORKFLOW_ESTADO set ESTADO = 'MAS_PENDIENTE_PROCESAR' where ID_WORKFLOW = 904002");
		assertEquals(0, EjecucionBatch.ejecutar(OperacionesMasivasBatchRunner.class));
		String nombre = (String) EjecucionBatch.valor("select NOMBRE_ARCHIVO_SALIDA from SHV_MAS_REGISTRO where ID_REGISTRO = 904002");
		assertNotNull(nombre);
		// The file name comes from the register row and the file is read as ISO-8859-1 from the
		// entrada folder under target/shiva-archivos.
		String contenido = new String(Files.readAllBytes(new File("target/shiva-archivos/operacionesMasivas/entrada", nombre).toPath()),
				StandardCharsets.ISO_8859_1);
		// The file content is passed as the assertion message, so a failure prints the whole
		// generated file.
		assertTrue(contenido, contenido.contains("D;904002;03;904002;"));
		assertEquals("MAS_PROCESO_IMPUTACION", EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = 904002"));
	}

	@Test
	public void leeLaRespuestaDelMicYGeneraElCobro() throws Exception {
		// 904003 is set to the states it has after its MIC input file was generated, so the reader
		// treats it as waiting for the MIC response.
		restaurar("update SHV_MAS_REGISTRO set ESTADO = 'PROCESO_IMPUTACION' where ID_REGISTRO = 904003",
				"update SHV_WF_WORKFLOW_ESTADO set ESTADO = 'MAS_PROCESO_IMPUTACION' where ID_WORKFLOW = 904003");
		assertEquals(0, EjecucionBatch.ejecutar(OperacionesMasivasLecturaArchivoMicBatchRunner.class));
		assertEquals("PROCESADO", estadoRegistro(904003));
		assertEquals("MAS_IMPUTADA", EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = 904003"));
		// Reaches the collection through the ID_COBRO stored on the register and joins it to its
		// own workflow row to read that state.
		assertEquals("COB_COBRADO", EjecucionBatch.valor("select e.ESTADO from SHV_COB_COBRO c join SHV_WF_WORKFLOW_ESTADO e on e.ID_WORKFLOW = c.ID_WORKFLOW"
				+ " where c.ID_COBRO = (select ID_COBRO from SHV_MAS_REGISTRO where ID_REGISTRO = 904003)"));
		// After the response has been read, the MIC response file is expected in the historico
		// folder.
		assertTrue(new File("target/shiva-archivos/operacionesMasivas/historico/MIC_SHIVA_OPERACIONES_MASIVAS_20240101.txt").exists());
		// el cobro en edicion creado para el registro es su propio padre
		assertEquals(EjecucionBatch.valor("select ID_COBRO from SHV_MAS_REGISTRO where ID_REGISTRO = 904003"), EjecucionBatch.valor(
				"select ID_COBRO_PADRE from SHV_COB_ED_COBRO where ID_COBRO = (select ID_COBRO from SHV_MAS_REGISTRO where ID_REGISTRO = 904003)"));
	}

	/**
	 * The id is a long, so the concatenated SQL can only contain digits for it.
	 */
	private static Object estadoRegistro(long idRegistro) throws SQLException {
		return EjecucionBatch.valor("select ESTADO from SHV_MAS_REGISTRO where ID_REGISTRO = " + idRegistro);
	}

	/** Vuelve las filas de muestra a su estado inicial (en una base nueva ya lo estan). */
	private static void restaurar(String... sentencias) throws SQLException {
		// Checked before any connection is opened, so on an empty SHV_MAS_REGISTRO table no
		// statement runs at all.
		if (EjecucionBatch.contar("SHV_MAS_REGISTRO") == 0) {
			return;
		}
		// Connection and statement are closed by try-with-resources. The statements run in the
		// order given, each committed on its own under JDBC's default autocommit.
		try (Connection c = DriverManager.getConnection(EjecucionBatch.URL_BD, "shiva", "shiva"); Statement s = c.createStatement()) {
			for (String sentencia : sentencias) {
				s.executeUpdate(sentencia);
			}
		}
	}
}
