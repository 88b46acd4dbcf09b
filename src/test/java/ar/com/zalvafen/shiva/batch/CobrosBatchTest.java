/*
 * Runs the cobro batch runners in child processes through EjecucionBatch and checks the workflow,
 * transaction, task and thread states they leave on fixed sample workflows. Most tests check the
 * current state first and launch the runner only while the cobro is still in its starting state,
 * so they also pass against a database an earlier run already processed. preparar must start the
 * SMTP, SOAP and MIC broker stubs before any runner is launched, because the child processes
 * receive the stub ports as system properties. Looping runners go through imputarHastaSalirDe,
 * which polls the database and then kills the process.
 */
package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.mic.BrokerMic;
import stubs.soap.ServidoresSoap;

/**
 * Procesos sobre los cobros de muestra de sql/shiva-datos-batch-cobros.sql: control de hilos,
 * simulacion (901301), imputacion automatica (901001) y manual (901401), aplicacion manual confirmada
 * (901501) y rechazada (901601), reconfirmacion (901101) y reversion informada por Calipso (901201).
 */
public class CobrosBatchTest {

	/**
	 * Runs once for the class, before any runner is launched.
	 */
	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		EjecucionBatch.prepararDirectorios();
		ServidoresSoap.iniciar();
		// Only chooses a port if none was given. EjecucionBatch.iniciar forwards mq.broker.url to
		// every child process.
		if (System.getProperty("mq.broker.url") == null) {
			try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
				System.setProperty("mq.broker.url", "tcp://127.0.0.1:" + libre.getLocalPort());
			}
		}
		BrokerMic.iniciar();
	}

	/**
	 * Returns null when the workflow has no state row, because valor gives null for an empty
	 * result.
	 */
	private static Object estado(int idWorkflow) throws Exception {
		return EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = " + idWorkflow);
	}

	/**
	 * The type is pasted into the SQL as written, so it must not contain a quote.
	 */
	private static Object tarea(String tipo, int idWorkflow) throws Exception {
		return EjecucionBatch.valor("select ESTADO from SHV_WF_TAREA where TIPO_TAREA = '" + tipo + "' and ID_WORKFLOW = " + idWorkflow);
	}

	/** Lanza el proceso que corre en vueltas, espera que el cobro deje el estado y lo termina. */
	private static void imputarHastaSalirDe(Class<?> runner, int idWorkflow, String estadoInicial) throws Exception {
		// iniciar does not wait for the process, which keeps running in rounds until it is
		// destroyed below.
		Process proceso = EjecucionBatch.iniciar(runner);
		try {
			// Polls once a second for up to 90 s and stops as soon as the state changes. If the
			// state never changes, the loop ends and the caller's asserts fail.
			for (int i = 0; i < 90 && estadoInicial.equals(estado(idWorkflow)); i++) {
				Thread.sleep(1000);
			}
			// el hilo de imputacion del cobro se cierra despues de moverlo
			for (int i = 0; i < 10 && ((Number) EjecucionBatch.valor("select count(*) from SHV_COB_PROC_HILOS_COBROS where ESTADO = 'EN_CURSO' and ID_OPERACION = " + idWorkflow)).intValue() > 0; i++) {
				Thread.sleep(500);
			}
			// These runners keep running in rounds, so a process that has already exited stopped
			// early.
			assertTrue("el proceso " + runner.getSimpleName() + " termino antes de tiempo", proceso.isAlive());
		} finally {
			// destroy and waitFor run even when an assert fails, so the next runner never overlaps
			// this one.
			proceso.destroy();
			proceso.waitFor();
		}
	}

	@Test
	public void controlHilosAvisaElHiloDemorado() throws Exception {
		// La hora de aviso de cobros en proceso (ultimo argumento) es una que no llega: solo se avisan los hilos.
		assertEquals(0, EjecucionBatch.ejecutar(ControlHilosCobrosBatchRunner.class, "30", "COB_EN_PROCESO_IMPUTACION", "soporte@shiva.local", "copia@shiva.local", "99"));
		// un hilo empezado hace 10 minutos: supera 1 minuto y no 30 (el corte conserva la hora)
		try (Connection c = DriverManager.getConnection(EjecucionBatch.URL_BD, "shiva", "shiva"); Statement s = c.createStatement()) {
			// MERGE with a key can be repeated on a reused database without a duplicate-key error.
			// The row starts 10 minutes ago.
			s.executeUpdate("merge into SHV_COB_PROC_HILOS_COBROS (ID_PROC_HILOS, ESTADO, FECHA_INICIO, ID_OPERACION) key (ID_PROC_HILOS)"
					+ " values (990001, 'EN_CURSO', DATEADD(MINUTE, -10, LOCALTIMESTAMP), 990001)");
		}
		// With a 30-minute threshold, a thread 10 minutes old is not late, so the last mail must
		// not mention 990001.
		assertEquals(0, EjecucionBatch.ejecutar(ControlHilosCobrosBatchRunner.class, "30", "COB_EN_PROCESO_IMPUTACION", "soporte@shiva.local", "copia@shiva.local", "99"));
		assertFalse(EjecucionBatch.ultimoCuerpo().contains("990001"));
		// With a 1-minute threshold the same thread is late and must appear in the warning.
		assertEquals(0, EjecucionBatch.ejecutar(ControlHilosCobrosBatchRunner.class, "1", "COB_EN_PROCESO_IMPUTACION", "soporte@shiva.local", "copia@shiva.local", "99"));
		assertTrue(EjecucionBatch.asuntos().toString().contains("Hilos de imputaci\u00f3n de cobros demorados"));
		String cuerpo = EjecucionBatch.ultimoCuerpo();
		assertTrue(cuerpo, cuerpo.contains("m\u00e1s de 1 minuto/s en proceso") && cuerpo.contains("990001"));
	}

	@Test
	public void simulacionBatchDejaElResultado() throws Exception {
		// Newest mark first, so valor returns the latest mark.
		String marca = "select m.ID_MARCA from SHV_WF_WORKFLOW_MARCA m where m.ID_WORKFLOW_ESTADO = 901301 order by m.FECHA_CREACION desc, m.ID_WORKFLOW_MARCA desc";
		// Runs the simulation only while the latest mark still shows it in progress.
		if ("SIMULACION_BATCH_EN_PROCESO".equals(EjecucionBatch.valor(marca))) {
			assertEquals(0, EjecucionBatch.ejecutar(SimulacionCobrosBatchRunner.class));
		}
		assertEquals("SIMULACION_BATCH_FINALIZADA_CON_EXITO", EjecucionBatch.valor(marca));
		assertEquals("COB_EN_EDICION", estado(901301));
		// la marca queda en el estado que guarda el checksum de la simulacion (la imputacion lo valida)
		assertTrue(String.valueOf(EjecucionBatch.valor("select DATOS_MODIFICADOS from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW_ESTADO = 901301")).startsWith("CHECKSUM="));
		// The simulation leaves a pending result task on the workflow.
		assertEquals("PENDIENTE", tarea("COB_RES_SIM_OK", 901301));
	}

	@Test
	public void imputacionLlevaElCobroACobrado() throws Exception {
		// Imputation only runs while the cobro is pending; afterwards only the final states are
		// checked.
		if ("COB_PENDIENTE".equals(estado(901001))) {
			imputarHastaSalirDe(ImputacionCobrosBatchRunner.class, 901001, "COB_PENDIENTE");
		}
		assertEquals("COB_COBRADO", estado(901001));
		assertEquals("CONFIRMADA", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSACCION where ID_OPERACION = 901001"));
		assertEquals("FINALIZADO", EjecucionBatch.valor("select ESTADO from SHV_COB_PROC_HILOS_COBROS where ID_OPERACION = 901001"));
	}

	@Test
	public void imputacionManualPideLaConfirmacionDeLaAplicacion() throws Exception {
		// The manual runner moves the cobro from external application to awaiting manual
		// confirmation.
		if ("COB_PROCESO_APLICACION_EXTERNA".equals(estado(901401))) {
			imputarHastaSalirDe(ImputacionCobrosManualBatchRunner.class, 901401, "COB_PROCESO_APLICACION_EXTERNA");
		}
		assertEquals("COB_PENDIENTE_CONFIRMACION_MANUAL", estado(901401));
		assertEquals("PENDIENTE_CONFIRMAR_APL_MANUAL", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSACCION where ID_OPERACION = 901401"));
		assertEquals("PENDIENTE", tarea("COB_CONF_APLIC_MANUAL", 901401));
		// la tarea queda en la bandeja del analista del cobro
		assertEquals("U500001", EjecucionBatch.valor("select USUARIO_ASIGNACION from SHV_WF_TAREA where TIPO_TAREA = 'COB_CONF_APLIC_MANUAL' and ID_WORKFLOW = 901401"));
	}

	@Test
	public void aplicacionManualConfirmadaLlevaElCobroACobrado() throws Exception {
		// The automatic runner finishes a cobro in COB_PROCESO.
		if ("COB_PROCESO".equals(estado(901501))) {
			imputarHastaSalirDe(ImputacionCobrosBatchRunner.class, 901501, "COB_PROCESO");
		}
		assertEquals("COB_COBRADO", estado(901501));
		// la nota de credito apropiada queda confirmada en Calipso
		assertEquals("CONFIRMADA", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSACCION where ID_OPERACION = 901501"));
		assertEquals("CONFIRMADA", EjecucionBatch.valor("select ESTADO from SHV_COB_MED_PAGO where ID_MEDIO_PAGO = 901501"));
	}

	@Test
	public void aplicacionManualRechazadaSeDesapropiaUnaVez() throws Exception {
		// The manual runner runs first and the automatic one second; each step is skipped if an
		// earlier run already passed it.
		if ("COB_PROCESO_APLICACION_EXTERNA".equals(estado(901601))) {
			imputarHastaSalirDe(ImputacionCobrosManualBatchRunner.class, 901601, "COB_PROCESO_APLICACION_EXTERNA");
		}
		if ("COB_PROCESO".equals(estado(901601))) {
			imputarHastaSalirDe(ImputacionCobrosBatchRunner.class, 901601, "COB_PROCESO");
		}
		assertEquals("COB_ERROR_COBRO", estado(901601));
		assertEquals("ERROR_APL_MANUAL_RECHAZADA", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSACCION where ID_OPERACION = 901601"));
		// Calipso libero la nota de credito
		assertEquals("DESAPROPIADA", EjecucionBatch.valor("select ESTADO from SHV_COB_MED_PAGO where ID_MEDIO_PAGO = 901601"));
		// The error review task must be pending and assigned to the cobro's analyst.
		assertEquals("U500001", EjecucionBatch.valor("select USUARIO_ASIGNACION from SHV_WF_TAREA where TIPO_TAREA = 'COB_REV_COB_ERR' and ESTADO = 'PENDIENTE' and ID_WORKFLOW = 901601"));
	}

	@Test
	public void reconfirmacionConfirmaElCobroEnError() throws Exception {
		// Reconfirms only cobro 901101, passed as an argument, and only while it is in
		// confirmation error.
		if ("COB_ERROR_CONFIRMACION".equals(estado(901101))) {
			assertEquals(0, EjecucionBatch.ejecutar(ReconfirmacionCobrosBatchRunner.class, "901101"));
		}
		assertEquals("COB_CONFIRMADO_CON_ERROR", estado(901101));
		assertEquals("CONFIRMADA", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSACCION where ID_OPERACION = 901101"));
	}

	@Test
	public void reversionCreaElDescobroDelCobro() throws Exception {
		String descobro = "select d.ID_WORKFLOW from SHV_COB_DESCOBRO d where d.ID_COBRO = 901201";
		// No descobro yet means the reversion has not run. Running it must leave exactly one
		// history file with the Calipso prefix.
		if (EjecucionBatch.valor(descobro) == null) {
			assertEquals(0, EjecucionBatch.ejecutar(ReversionCobrosBatchRunner.class));
			assertTrue(EjecucionBatch.archivos("target/shiva-archivos/reversiones/historico", "SHIVA.RevCob.TA.20240101.CALIPSO").size() == 1);
		}
		// valor returns the id as a Number, which is turned into an int for estado.
		assertEquals("DES_MEDIOS_CALIPSO", estado(((Number) EjecucionBatch.valor(descobro)).intValue()));
		// la factura informada por Calipso queda descobrada en la operacion del descobro
		assertEquals("DESCOBRO", EjecucionBatch.valor("select f.ESTADO from SHV_COB_FACTURA f join SHV_COB_TRANSACCION t on t.ID_TRANSACCION = f.ID_TRANSACCION"
				+ " join SHV_COB_DESCOBRO d on d.ID_OPERACION = t.ID_OPERACION where d.ID_COBRO = 901201"));
	}
}
