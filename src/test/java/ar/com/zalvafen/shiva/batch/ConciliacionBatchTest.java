package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.soap.ServidoresSoap;

/**
 * Conciliacion de depositos AVC con boletas: el motor concilia el registro 900301 con la boleta
 * 900002 (mismo acuerdo e importe) y el proceso de archivos AVC el deposito 900302 con la boleta
 * 900003 (acuerdo de deposito, mismo importe); el motor de alta da de alta el valor de la transferencia 903101.
 */
public class ConciliacionBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		ServidoresSoap.iniciar();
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

	@Test
	public void motorAltaCreaElValorDeLaTransferencia() throws Exception {
		// el registro ya procesado (base de una corrida anterior) no vuelve a estar pendiente
		if (EjecucionBatch.contar("SHV_AVC_REGISTRO_AVC") == 0 || !"AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR".equals(estado(903101))) {
			assertEquals(0, EjecucionBatch.ejecutar(MotorProcesamientoConciliacionAltaBatchRunner.class));
		}
		assertEquals("AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR", estado(903101));
		String valor = "select %s from SHV_AVC_REG_AVC_VALOR r join SHV_VAL_VALOR v on v.ID_VALOR = r.ID_VALOR where r.ID_REGISTRO_AVC = 903101";
		assertEquals("7005 OCO U500001", EjecucionBatch.valor(String.format(valor, "v.ID_CLIENTE_LEGADO || ' ' || v.ID_SEGMENTO || ' ' || v.ID_ANALISTA")));
		assertEquals(1500, ((Number) EjecucionBatch.valor(String.format(valor, "v.IMPORTE"))).intValue());
		assertEquals("VAL_DISPONIBLE", EjecucionBatch.valor(String.format(valor,
				"(select e.ESTADO from SHV_WF_WORKFLOW_ESTADO e where e.ID_WORKFLOW = v.ID_WORKFLOW)")));
	}
}
