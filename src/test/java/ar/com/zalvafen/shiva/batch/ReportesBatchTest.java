/*
 * Runs the batch runners that write report files and checks each file under target/shiva-archivos
 * for a known sample line. Most tests delete the expected file with borrado before the run, so the
 * later read fails if the runner did not write it again. The truncated-operations test counts
 * files by name prefix before and after the run instead. Runners receive either a fixed day or
 * today's date through HOY, and the expected file name carries the matching date.
 */
package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Procesos que generan archivos de salida a partir de la base: cada uno escribe su archivo con los
 * registros de muestra de sql/shiva-datos-batch.sql.
 */
public class ReportesBatchTest {

	/**
	 * Both constants are computed once, when the class loads. HOY is passed to runners in
	 * dd/MM/yyyy form; HOY_AAAAMMDD is the same day as it appears in file names.
	 */
	static final String HOY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	static final String HOY_AAAAMMDD = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		EjecucionBatch.prepararDirectorios();
	}

	/**
	 * The result of delete is ignored, so a file that does not exist yet is fine. The File is
	 * returned so the test can read it after the run.
	 */
	private static File borrado(String ruta) {
		File f = new File(ruta);
		f.delete();
		return f;
	}

	@Test
	public void operacionesTagetikEscribeLosArchivosMicYCalipso() throws Exception {
		// Both Tagetik outputs, the MIC one and the Calipso one, carry the day passed to the
		// runner in their names.
		File mic = borrado("target/shiva-archivos/tagetik/SHIVA.Tagetik.MIC.20240101.txt");
		File calipso = borrado("target/shiva-archivos/tagetik/SHIVA.Tagetik.Calipso.20240101.txt");
		assertEquals(0, EjecucionBatch.ejecutar(OperacionesTagetikBatchRunner.class, "01/01/2024"));
		// Read with the platform's default charset, unlike the ISO-8859-1 read in the
		// mass-operations test.
		String lineasMic = new String(Files.readAllBytes(mic.toPath()));
		assertTrue(lineasMic.contains("MKT1"));
		// el descobro 902501 revierte la factura MIC del cobro 7001: marca S e importe negativo
		assertTrue(lineasMic.contains(";01.01.2024;05;S;001;ARS;001,00000;-0000001500,00"));
		assertTrue(new String(Files.readAllBytes(calipso.toPath())).contains("00005678"));
	}

	@Test
	public void detalleAplicacionesManualesEscribeElArchivoDeSap() throws Exception {
		// The file name uses today's date because this runner is given HOY.
		File archivo = borrado("target/shiva-archivos/confirmacionManual/salida/SHIVA.Salida.AplicacionManual.SAP." + HOY_AAAAMMDD + ".csv");
		assertEquals(0, EjecucionBatch.ejecutar(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, HOY));
		String lineas = new String(Files.readAllBytes(archivo.toPath()));
		assertTrue(lineas.contains("8001"));
		// el descobro 902511 (operacion 902511) del cobro 902510, con la operacion externa de SAP del cobro
		assertTrue(lineas.contains("|0902510.00001|902511|01/01/2024|") && lineas.contains("|SAP|REF01|SAP-902510|900,00"));
	}

	@Test
	public void excepcionMorosidadInformaLasDelDia() throws Exception {
		// The morosidad exception file is named after the day passed to the runner.
		File morosidad = borrado("target/shiva-archivos/excepcionMorosidad/SHIVA_EXCEPCION_MOROSIDAD_20240101.txt");
		assertEquals(0, EjecucionBatch.ejecutar(InterfazExcepcionMorosidadBatchRunner.class, "01/01/2024"));
		assertTrue(new String(Files.readAllBytes(morosidad.toPath())).contains("0000007001-01"));
	}

	@Test
	public void registrosAvcPendientesSalenEnElReporte() throws Exception {
		File reporte = borrado("target/shiva-archivos/registrosAvcPendientes/SHIVA_REGISTROS_AVC_PENDIENTES_CONCILIAR_20240101.txt");
		assertEquals(0, EjecucionBatch.ejecutar(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, "01/01/2024"));
		assertTrue(new String(Files.readAllBytes(reporte.toPath())).contains("6001"));
	}

	@Test
	public void reporteMorosidadListaLosValoresConSaldo() throws Exception {
		File reporte = borrado("target/shiva-archivos/reporteMorosidad/SHIVA_REPORTE_MOROSIDAD_20240101.txt");
		assertEquals(0, EjecucionBatch.ejecutar(ReporteMorosidadBatchRunner.class, "01/01/2024"));
		// The expected line is semicolon-separated, with the value id repeated, the client number,
		// the date, and two amounts of 1000.
		assertTrue(new String(Files.readAllBytes(reporte.toPath())).contains("900101;900101;1000001;01/01/2024;1000;1000"));
	}

	@Test
	public void operacionesTruncasGeneraElPdfYAvisa() throws Exception {
		String carpeta = "target/shiva-archivos/operacionesTruncas";
		// The PDF name is not known in advance, so nothing is deleted first. Exactly one new file
		// with the prefix must appear, and the runner must also have sent a mail with the given
		// subject.
		int antes = EjecucionBatch.archivos(carpeta, "SHIVA_REPORTE_DESCOBROS_TRUNCOS_").size();
		assertEquals(0, EjecucionBatch.ejecutar(OperacionesTruncasBatchRunner.class, HOY));
		assertEquals(antes + 1, EjecucionBatch.archivos(carpeta, "SHIVA_REPORTE_DESCOBROS_TRUNCOS_").size());
		assertTrue(EjecucionBatch.asuntos().contains("Shiva - Operaciones truncas"));
	}

	@Test
	public void subdiarioEscribeElArchivoDelMes() throws Exception {
		// This runner takes a month rather than a day, and names its file after the last day of
		// that month, the 31st for January.
		File subdiario = borrado("target/shiva-archivos/subdiario/SHIVA.SubdiarioCobranza.20240131.txt");
		assertEquals(0, EjecucionBatch.ejecutar(SubdiarioCobranzaBatchRunner.class, "01/2024"));
		String texto = new String(Files.readAllBytes(subdiario.toPath()));
		assertTrue(texto.contains("A-0001-00001234"));
		assertTrue(texto.contains("1500,00"));
	}

	@Test
	public void valoresPorEmpresaListanElValorDisponible() throws Exception {
		File todos = borrado("target/shiva-archivos/valoresPorEmpresa/SHIVA_TA_REPORTE_VALORES_POR_EMPRESA_20240101.txt");
		File disponibles = borrado("target/shiva-archivos/valoresPorEmpresa/SHIVA_TA_REPORTE_VALORES_DISPONIBLES_POR_EMPRESA_20240101.txt");
		// The two runners run one after the other, and each writes its own file.
		assertEquals(0, EjecucionBatch.ejecutar(ReporteValoresPorEmpresaBatchRunner.class, "01/01/2024"));
		assertEquals(0, EjecucionBatch.ejecutar(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, "01/01/2024"));
		// The same available-value line must appear in both the full report and the available-only
		// report.
		for (File reporte : new File[] {todos, disponibles}) {
			assertTrue(new String(Files.readAllBytes(reporte.toPath())).contains("|1000001|Cliente Uno SA|01/01/2024|Transferencia|TR-900101|1000,00|1000,00|VAL_DISPONIBLE|"));
		}
	}
}
