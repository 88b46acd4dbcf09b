package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Conciliacion de depositos AVC con boletas: el motor concilia el registro 900301 con la boleta
 * 900002 (mismo acuerdo e importe) y el proceso de archivos AVC el deposito 900302 con la boleta
 * 900003 (acuerdo de deposito, mismo importe).
 */
public class ConciliacionBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
	}

	private static Object estado(int idWorkflow) throws Exception {
		return EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = " + idWorkflow);
	}

	@Test
	public void motorConciliaElRegistroConLaBoleta() throws Exception {
		assertEquals(0, EjecucionBatch.ejecutar(MotorProcesamientoConciliacionBatchRunner.class));
		assertEquals("AVC_CONCILIADO", estado(900301));
		assertEquals("BOL_CONCILIADA", estado(900002));
	}

	@Test
	public void procesarArchivosAvcConciliaElDeposito() throws Exception {
		if (!"AVC_CONCILIADO".equals(estado(900302))) {
			assertEquals(0, EjecucionBatch.ejecutar(ProcesarArchivosAVCBatchRunner.class));
		}
		assertEquals("AVC_CONCILIADO", estado(900302));
		assertEquals("BOL_CONCILIADA", estado(900003));
		// Sin depositos pendientes no concilia ninguno y termina con 1.
		assertEquals(1, EjecucionBatch.ejecutar(ProcesarArchivosAVCBatchRunner.class));
	}
}
