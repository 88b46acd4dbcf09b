/*
 * Checks that every listed batch runner refuses to work while its single-instance lock is already
 * held. For each pair in RUNNERS the test takes the lock under that key with
 * UnicaInstanciaFileKey.setLock, runs the runner expecting exit code 1, and releases the lock. The
 * locks are taken under java.io.tmpdir, so the class points that property at
 * EjecucionBatch.TEMPORAL for its duration and puts the old value back afterwards.
 */
package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.batch.springbatch.launcher.ProcesarArchivosAvcDinamicoBatchRunner;

/**
 * Un runner que arranca mientras otra instancia tiene su candado termina con codigo 1 sin trabajar.
 */
public class UnicaInstanciaBatchTest {

	/**
	 * Each row pairs a runner class with the lock key it takes. If a key does not match the one
	 * the runner really uses, the runner is not blocked and its row fails.
	 */
	static final Object[][] RUNNERS = {
			{ ActualizarTeamComercialBatchRunner.class, "LOCK_KEY_ACTUALIZACION_TEAM_COMERCIAL_BATCH" },
			{ AnularBoletasBatchRunner.class, "LOCK_KEY_ANULAR_BOLETA_BATCH" },
			{ ControlHilosCobrosBatchRunner.class, "LOCK_KEY_CONTROL_HILOS_COBROS_BATCH" },
			{ GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "LOCK_KEY_GENERAR_SALIDA_DETALLE_APLICACIONES_MANUALES_BATCH" },
			{ ImputacionCobrosBatchRunner.class, "LOCK_KEY_IMPUTACION_BATCH" },
			{ ImputacionCobrosManualBatchRunner.class, "LOCK_KEY_IMPUTACION_MANUAL_BATCH" },
			{ ImputacionDescobrosBatchRunner.class, "LOCK_KEY_IMPUTACION_DESCOBRO_BATCH" },
			{ InterfazExcepcionMorosidadBatchRunner.class, "LOCK_KEY_EXCEPCION_MOROSIDAD_BATCH" },
			{ MotorProcesamientoConciliacionAltaBatchRunner.class, "LOCK_KEY_MOTOR_CONCILIACION_BATCH_ALTA" },
			{ MotorProcesamientoConciliacionBatchRunner.class, "LOCK_KEY_MOTOR_CONCILIACION_BATCH" },
			{ OperacionesMasivasBatchRunner.class, "LOCK_KEY_OPERACIONES_MASIVAS_BATCH" },
			{ OperacionesMasivasLecturaArchivoMicBatchRunner.class, "LOCK_KEY_OPERACIONES_MASIVAS_BATCH_LECTURA_MIC" },
			{ OperacionesMasivasSiebelBatchRunner.class, "LOCK_KEY_OPERACIONES_MASIVAS_SIEBEL_BATCH" },
			{ OperacionesTagetikBatchRunner.class, "LOCK_KEY_OPERACION_TAGETIK" },
			{ OperacionesTruncasBatchRunner.class, "LOCK_KEY_OPERACION_TRUNCAS_BATCH" },
			{ ProcesarArchivosAVCBatchRunner.class, "LOCK_KEY_PROCESAR_ARCHIVOS_AVC_BATCH" },
			{ ReconfirmacionCobrosBatchRunner.class, "LOCK_KEY_RECONFIRMACION_COBRO_BATCH" },
			{ ReporteMorosidadBatchRunner.class, "LOCK_KEY_REPORTE_MOROSIDAD_BATCH" },
			{ ReportePerfilesAuditoriaBatchRunner.class, "LOCK_KEY_REPORTE_PERFILES_AUDITORIA" },
			{ ReporteRegistrosAVCPendienteConciliarBatchRunner.class, "LOCK_KEY_REPORTE_REGISTROS_AVC_PENDIENTE_CONCILIAR" },
			{ ReporteValoresPorEmpresaBatchRunner.class, "LOCK_KEY_REPORTE_HISTORICO_VALORES_OTRAS_EMPRESAS_BATCH" },
			{ ReporteValoresPorEmpresaDisponiblesBatchRunner.class, "LOCK_KEY_REPORTE_HISTORICO_VALORES_OTRAS_EMPRESAS_DISPONIBLES_BATCH" },
			{ ReversionCobrosBatchRunner.class, "LOCK_KEY_REVERSION_BATCH" },
			{ SimulacionCobrosBatchRunner.class, "LOCK_KEY_SIMULACION_COBRO_BATCH" },
			{ SubdiarioCobranzaBatchRunner.class, "LOCK_KEY_SUBDIARIO_COBRANZA_BATCH" },
			{ ProcesarArchivosAvcDinamicoBatchRunner.class, "LOCK_KEY_PROCESAR_ARCHIVO_AVC_DINAMICO_BATCH" }
	};

	private static String temporalOriginal;

	/** Los candados se toman en el mismo directorio temporal que usan los procesos lanzados. */
	@BeforeClass
	public static void temporal() {
		temporalOriginal = System.getProperty("java.io.tmpdir");
		// The directory is created before tmpdir points at it, so lock files can be written there.
		new java.io.File(EjecucionBatch.TEMPORAL).mkdirs();
		System.setProperty("java.io.tmpdir", EjecucionBatch.TEMPORAL);
	}

	@AfterClass
	public static void restaurar() {
		System.setProperty("java.io.tmpdir", temporalOriginal);
	}

	@After
	public void liberar() {
		// Releases the lock after every test. This covers a failed assertion inside the loop,
		// which skips the release on the loop's last line.
		UnicaInstanciaFileKey.releaseLock();
	}

	@Test
	public void segundaInstanciaTerminaConUno() throws Exception {
		for (Object[] runner : RUNNERS) {
			// Si el candado lo tiene otro proceso (otra corrida del mismo runner) el resultado esperado es el mismo.
			UnicaInstanciaFileKey.setLock((String) runner[1]);
			// The runner class is the assertion message, so a failure names the runner that was
			// not blocked. Every runner gets the same date argument.
			assertEquals(runner[0].toString(), 1, EjecucionBatch.ejecutar((Class<?>) runner[0], "01/01/2024"));
			// Released before the next row, so only one key is held at a time.
			UnicaInstanciaFileKey.releaseLock();
		}
	}
}
