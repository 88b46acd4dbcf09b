package ar.com.zalvafen.shiva.batch;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.mic.BrokerMic;
import stubs.soap.ServidoresSoap;

/**
 * Imputacion del descobro 902002 (sql/shiva-datos-batch-descobros.sql): la transaccion MIC se revierte
 * por el broker y la respuesta del sustituto de MIC, la de Calipso por el servicio SOAP de descobros.
 */
public class DescobrosBatchTest {

	@BeforeClass
	public static void preparar() throws Exception {
		EjecucionBatch.iniciarMail();
		ServidoresSoap.iniciar();
		if (System.getProperty("mq.broker.url") == null) {
			try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
				System.setProperty("mq.broker.url", "tcp://127.0.0.1:" + libre.getLocalPort());
			}
		}
		BrokerMic.iniciar();
	}

	@Test
	public void imputacionDescobraLasTransaccionesMicYCalipso() throws Exception {
		restaurar();
		// el proceso corre 51 vueltas con 10 s de espera: se lo termina cuando el descobro llega a su estado final
		Process proceso = EjecucionBatch.iniciar(ImputacionDescobrosBatchRunner.class);
		String estado = null;
		try {
			for (int i = 0; i < 120 && !"DES_DESCOBRADO".equals(estado) && proceso.isAlive(); i++) {
				Thread.sleep(1000);
				try {
					estado = (String) EjecucionBatch.valor("select ESTADO from SHV_WF_WORKFLOW_ESTADO where ID_WORKFLOW = 902002");
				} catch (SQLException e) {
					// base nueva: el proceso todavia no creo las tablas
				}
			}
		} finally {
			proceso.destroy();
			proceso.waitFor();
		}
		assertEquals("DES_DESCOBRADO", estado);
		assertEquals(2L, ((Number) EjecucionBatch.valor("select count(*) from SHV_COB_TRANSACCION t join SHV_COB_FACTURA f on f.ID_TRANSACCION = t.ID_TRANSACCION"
				+ " where t.ID_OPERACION = 902002 and t.ESTADO = 'DESCOBRO' and f.ESTADO = 'DESCOBRO'")).longValue());
		assertEquals("COMPLETADO", EjecucionBatch.valor("select ESTADO from SHV_COB_TRANSAC_MENSAJERIA_DET where ID_OPERACION = 902002 and ID_TRANSACCION = 902002"));
		assertEquals("BATCH", EjecucionBatch.valor("select USUARIO_REVERSION from SHV_COB_DESCOBRO where ID_DESCOBRO = 902002"));
	}

	/** Vuelve el descobro de muestra a pendiente (en una base nueva ya lo esta). */
	private static void restaurar() throws Exception {
		if (EjecucionBatch.contar("SHV_COB_DESCOBRO") == 0) {
			return;
		}
		try (Connection c = DriverManager.getConnection(EjecucionBatch.URL_BD, "shiva", "shiva"); Statement s = c.createStatement()) {
			s.executeUpdate("update SHV_WF_WORKFLOW_ESTADO set ESTADO = 'DES_PENDIENTE' where ID_WORKFLOW = 902002");
			s.executeUpdate("update SHV_COB_TRANSACCION set ESTADO = 'PENDIENTE_DESCOBRO', TIPO_MENSAJE_ESTADO = null where ID_OPERACION = 902002");
			s.executeUpdate("update SHV_COB_FACTURA set ESTADO = 'PENDIENTE_DESCOBRO' where ID_FACTURA in (902001, 902002)");
			s.executeUpdate("update SHV_COB_DESCOBRO set FECHA_REVERSION = null, USUARIO_REVERSION = null where ID_DESCOBRO = 902002");
			s.executeUpdate("delete from SHV_COB_TRANSAC_MENSAJERIA_DET where ID_OPERACION = 902002");
		}
	}
}
