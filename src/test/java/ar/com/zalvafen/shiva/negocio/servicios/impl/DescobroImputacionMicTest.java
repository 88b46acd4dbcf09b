/*
 * Runs a reversal end to end through the real Spring wiring, on an in-memory H2 database and a
 * local MIC broker stub. Setup seeds a reversal motive and the analyst. The test saves and sends a
 * reversal, then inserts by SQL a MIC transaction, invoice and payment tied to value 900101.
 * Imputation has to stop at DES_PENDIENTE_MIC, the batch message step is then invoked by
 * reflection until the reply is applied, and the test checks the reversal, transaction and message
 * states and the value's balance.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Memoria;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.batch.ImputacionDescobrosBatchRunner;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

import stubs.mic.BrokerMic;

/**
 * Descobro con una transaccion MIC por el cableado del programa (shiva-context.xml sobre H2): la
 * imputacion envia el pedido por el broker, el sustituto de MIC contesta en MIC.DESCOBROS.RESPUESTA
 * y el paso de mensajes del batch de descobros aplica la respuesta y termina la imputacion.
 */
public class DescobroImputacionMicTest {

	/**
	 * Shared by the test and closed in cerrar; also published to static code through
	 * Configuracion.ctx.
	 */
	private static ClassPathXmlApplicationContext ctx;
	/**
	 * Earlier bd.url, restored on close so later test classes see the original setting.
	 */
	private static String bdUrlAnterior;

	@BeforeClass
	public static void arrancar() throws Exception {
		bdUrlAnterior = System.getProperty("bd.url");
		System.setProperty("entorno", "local");
		// MODE=Oracle lets Oracle-style SQL run on H2, and DB_CLOSE_DELAY=-1 keeps the in-memory
		// database alive between connections until the JVM ends.
		System.setProperty("bd.url", "jdbc:h2:mem:descobroMicTest;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		if (System.getProperty("mq.broker.url") == null) {
			// Port 0 asks the OS for a free port; the socket closes at once and only its number is
			// kept for the broker URL.
			try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
				System.setProperty("mq.broker.url", "tcp://127.0.0.1:" + libre.getLocalPort());
			}
		}
		BrokerMic.iniciar();
		// false delays the refresh so the post-processor below can first mark every bean lazy, and
		// only beans the test pulls get built.
		ctx = new ClassPathXmlApplicationContext(new String[] { "context/shiva-context.xml" }, false);
		ctx.addBeanFactoryPostProcessor(bf -> {
			for (String nombre : bf.getBeanDefinitionNames()) {
				bf.getBeanDefinition(nombre).setLazyInit(true);
			}
		});
		ctx.refresh();
		// Lazy initializers would never run on their own; asking for them creates them so their
		// scripts run before any query.
		ctx.getBeansOfType(DataSourceInitializer.class);
		Configuracion.ctx = ctx;
		new JdbcTemplate(ctx.getBean(DataSource.class)).update(
				"MERGE INTO SHV_PARAM_MOTIVO_DESCOBRO (ID_MOTIVO_DESCOBRO, DESCRIPCION, USO_OPERACION_MASIVA) KEY (ID_MOTIVO_DESCOBRO) VALUES (1, 'Error de imputacion', 'NO')");
		UsuarioLdapDto analista = new UsuarioLdapDto();
		analista.setTuid("u100");
		analista.setNombreCompleto("Ana Lista");
		analista.setMail("ana@127.0.0.1");
		// Registers analyst u100 in memory, the id used both as the session user and as the
		// reversal's analyst.
		Memoria.insertarUsuarioLdap(analista);
	}

	@AfterClass
	public static void cerrar() {
		Configuracion.ctx = null;
		if (ctx != null) {
			ctx.close();
		}
		if (bdUrlAnterior == null) {
			System.clearProperty("bd.url");
		} else {
			System.setProperty("bd.url", bdUrlAnterior);
		}
	}

	@Test
	public void laRespuestaDeMicDejaElDescobroDescobrado() throws Exception {
		IDescobroServicio descobroServicio = (IDescobroServicio) ctx.getBean("descobroServicio");
		UsuarioSesion usuario = new UsuarioSesion("s1", "u100", null);
		DescobroDto dto = new DescobroDto();
		dto.setIdCobro(999002L);
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdAnalista("u100");
		dto.setIdMotivoReversion("1");
		dto.setMonedaOperacion("$");
		DescobroDto guardado = descobroServicio.guardarDescobro(dto, new ArrayList<ComprobanteDto>(), usuario);
		descobroServicio.imputarDescobro(guardado, usuario);
		Long idOperacion = guardado.getIdOperacionDescobro();
		JdbcTemplate jdbc = new JdbcTemplate(ctx.getBean(DataSource.class));
		// Transaction 990001 belongs to the reversal's operation, is pending reversal and is in
		// system MIC.
		jdbc.update("INSERT INTO SHV_COB_TRANSACCION (ID_TRANSACCION, ID_OPERACION, NUMERO_TRANSACCION, ESTADO, SISTEMA) VALUES (990001, ?, 1, 'PENDIENTE_DESCOBRO', 'MIC')",
				idOperacion);
		jdbc.update("INSERT INTO SHV_COB_FACTURA (ID_FACTURA, ID_TRANSACCION, ESTADO, SISTEMA_ORIGEN) VALUES (990001, 990001, 'PENDIENTE_DESCOBRO', 'MIC')");
		jdbc.update("INSERT INTO SHV_COB_FACTURA_MIC (ID_FACTURA) VALUES (990001)");
		// la factura MIC se pago con 100 de la transferencia 900101 de los datos de muestra
		jdbc.update("INSERT INTO SHV_COB_MED_PAGO (ID_MEDIO_PAGO, ESTADO, IMPORTE, MONEDA, SISTEMA_ORIGEN, ID_TIPO_MEDIO_PAGO, ID_TRANSACCION)"
				+ " VALUES (990001, 'PENDIENTE_DESCOBRO', 100, 'PES', 'SHIVA', '05', 990001)");
		jdbc.update("INSERT INTO SHV_COB_MED_PAG_SHIVA (ID_MEDIO_PAGO, ID_TIPO_VALOR, ID_VALOR) VALUES (990001, 8, 900101)");
		BigDecimal saldo = jdbc.queryForObject("SELECT SALDO_DISPONIBLE FROM SHV_VAL_VALOR WHERE ID_VALOR = 900101", BigDecimal.class);

		IDescobroImputacionServicio imputacion = (IDescobroImputacionServicio) ctx.getBean("descobroImputacionServicio");
		// The MIC leg answers asynchronously, so imputation parks at pending MIC instead of
		// finishing.
		assertEquals(Estado.DES_PENDIENTE_MIC, imputacion.imputarDescobro(idOperacion, 1).getWorkflow().getEstado());
		// Waits for the background threads so the request has been sent before replies are polled.
		ControlThreadSingleton.esperarFinTodosHilos();

		// Paso de mensajes del batch: lee las respuestas de MIC (que llegan asincronicas) y retoma el descobro
		Method mensajes = ImputacionDescobrosBatchRunner.class.getDeclaredMethod("procesarTareaMensajesDescobros");
		mensajes.setAccessible(true);
		// Up to five passes, stopping as soon as the reversal reads as reversed, since a reply may
		// need more than one poll.
		for (int i = 0; i < 5 && !Estado.DES_DESCOBRADO.equals(descobroServicio.buscarDescobroPorIdDescobro(guardado.getIdDescobro()).getEstado()); i++) {
			mensajes.invoke(null);
		}

		assertEquals(Estado.DES_DESCOBRADO, descobroServicio.buscarDescobroPorIdDescobro(guardado.getIdDescobro()).getEstado());
		assertEquals("DESCOBRO", jdbc.queryForObject("SELECT ESTADO FROM SHV_COB_TRANSACCION WHERE ID_TRANSACCION = 990001", String.class));
		assertEquals("COMPLETADO", jdbc.queryForObject("SELECT ESTADO FROM SHV_COB_TRANSAC_MENSAJERIA_DET WHERE ID_OPERACION = ? AND ID_TRANSACCION = 990001",
				String.class, idOperacion));
		// compareTo ignores scale; e.g. a balance read as 50 before must read 150 now.
		assertEquals("saldo de la transferencia 900101", 0, saldo.add(new BigDecimal("100")).compareTo(
				jdbc.queryForObject("SELECT SALDO_DISPONIBLE FROM SHV_VAL_VALOR WHERE ID_VALOR = 900101", BigDecimal.class)));
	}
}
