/*
 * Starts the web application from src/main/webapp in an embedded Jetty on a free local port, with
 * LDAP and SMTP stubs, and exercises the SAP news SOAP endpoint over plain HTTP. iniciar must run
 * first: it fixes the stub ports in system properties, starts the server and stores the endpoint
 * address and a JdbcTemplate in static fields. The tests use those fields to seed rows, send a
 * hand-built envelope through enviar and check the reply, the database and the received mail.
 */
package ar.com.zalvafen.shiva.base.ws.servidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import stubs.ldap.DirectorioLdap;
import stubs.mail.ServidorMail;

/**
 * El servicio SOAP de novedades de SAP tal como lo publica la aplicacion web (src/main/webapp en un
 * Jetty embebido que, como jetty:run, corre los ServletContainerInitializer de las dependencias: el de
 * jaxws-rt crea el servicio antes que el contexto Spring raiz), sobre la
 * base de las pruebas, con los sustitutos de LDAP y SMTP en 127.0.0.1.
 */
public class RecepcionNovedadesDocumentosSAPWSWebTest {

	/**
	 * Shared by all tests and by detener. The server is created once per class and stopped after
	 * the last test.
	 */
	private static Server servidor;
	private static String direccion;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Only picks a port when none was supplied, so a run configuration can fix it beforehand.
		if (System.getProperty("ldap.puerto") == null) {
			System.setProperty("ldap.puerto", puertoLibre());
		}
		DirectorioLdap.iniciar();
		// Built from the port the stub reports, not from the property set above, so the webapp
		// reaches the directory that is actually running.
		System.setProperty("ldap.url", "ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		// Same rule as for LDAP: a port given from outside wins.
		if (System.getProperty("mail.smtp.port") == null) {
			System.setProperty("mail.smtp.port", puertoLibre());
		}
		ServidorMail.iniciar();
		// el servidor pudo haberlo levantado otra prueba en otro puerto
		System.setProperty("mail.smtp.port", String.valueOf(ServidorMail.getServidor().getSmtp().getPort()));

		// Port 0 lets the system choose a port; the real one is read back from the connector once
		// the server is running.
		servidor = new Server(new InetSocketAddress("127.0.0.1", 0));
		// The application is served under the /shiva context path, which the endpoint address
		// below must repeat.
		WebAppContext aplicacion = new WebAppContext("src/main/webapp", "/shiva");
		// como jetty:run: target/classes es WEB-INF/classes y se recorren sus anotaciones para los
		// ServletContainerInitializer de las dependencias
		aplicacion.setConfigurations(new Configuration[] {new WebInfConfiguration() {
			// Makes target/classes the WEB-INF/classes directory, so AnnotationConfiguration scans
			// the compiled application classes.
			@Override
			protected List<Resource> findClassDirs(WebAppContext contexto) throws Exception {
				return Collections.singletonList(Resource.newResource(new File("target/classes")));
			}
		}, new WebXmlConfiguration(), new MetaInfConfiguration(), new FragmentConfiguration(), new AnnotationConfiguration(),
				new JettyWebXmlConfiguration()});
		// Classes are looked up in the test class loader first, so the webapp and the test share
		// one copy of each class on the classpath.
		aplicacion.setParentLoaderPriority(true);
		// A failure while the context starts is thrown out of start(), so iniciar fails instead of
		// letting the tests call a half-started application.
		aplicacion.setThrowUnavailableOnStartupException(true);
		servidor.setHandler(aplicacion);
		servidor.start();
		direccion = "http://127.0.0.1:" + ((ServerConnector) servidor.getConnectors()[0]).getLocalPort()
				+ "/shiva/ws/RecepcionNovedadesDocumentosSAPWS";
		// Connects with the shiva user to the database named by the bd.url property.
		jdbc = new JdbcTemplate(new DriverManagerDataSource(System.getProperty("bd.url"), "shiva", "shiva"));
	}

	@AfterClass
	public static void detener() throws Exception {
		servidor.stop();
	}

	@Test
	public void anulacionDeDocumentoVinculaElContradocumentoYAvisa() throws Exception {
		// Offsets the next sequence value so the ids do not collide with sample rows. For example,
		// NEXTVAL 5 gives id 800005 and documento 1500800005.
		long id = jdbc.queryForObject("SELECT SEQ_SHV_COB_COBRO.NEXTVAL FROM DUAL", Long.class) + 800000;
		long idCap = jdbc.queryForObject("SELECT SEQ_SHV_COB_MED_PAG_DOC_CAP.NEXTVAL FROM DUAL", Long.class);
		String documento = String.valueOf(1500000000L + id);
		// Operation, workflow and cobro share the same id; the captured document and its detail
		// carry documento with sociedad A001 and year 2024, matching the envelope.
		jdbc.update("INSERT INTO SHV_COB_OPERACION (ID_OPERACION, ID_CAJA, MONEDA_OPERACION, TIPO_OPERACION) VALUES (?, '1', 'PES', 'COBRO')", id);
		jdbc.update("INSERT INTO SHV_WF_WORKFLOW (ID_WORKFLOW, TIPO_WORKFLOW) VALUES (?, 'COBRO')", id);
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO, ID_OPERACION, ID_WORKFLOW, MONEDA_OPERACION) VALUES (?, ?, ?, 'PES')", id, id, id);
		jdbc.update("INSERT INTO SHV_COB_MED_PAG_DOC_CAP (ID_MEDIO_PAGO_DOC_CAP, ID_COBRO, ID_DOCUMENTO, ID_SOCIEDAD, ANIO_FISCAL, MONEDA)"
				+ " VALUES (?, ?, ?, 'A001', 2024, 'PES')", idCap, id, documento);
		jdbc.update("INSERT INTO SHV_COB_MED_PAG_DOC_CAP_DETALL (ID_DOCUMENTO_CAP_DETALLE, ID_MEDIO_PAGO_DOC_CAP, NUMERO_DOC_SAP)"
				+ " VALUES (SEQ_SHV_COB_MED_PAG_DOC_CAP_DET.NEXTVAL, ?, ?)", idCap, documento);

		Respuesta respuesta = enviar(pedido("ANULACION_DOC_K$", documento, "2024"));

		// The response body is the failure message, so a fault shows its text.
		assertEquals(respuesta.cuerpo, 200, respuesta.codigo);
		assertTrue(respuesta.cuerpo, respuesta.cuerpo.contains("<resultadoImputacion>OK</resultadoImputacion>"));
		// The linked document and year are the contraDocumento fixed in pedido: 1700000099 and
		// 2024.
		assertEquals("1700000099/2024", jdbc.queryForObject("SELECT NUMERO_DOC_SAP_VINCULADO || '/' || EJERCICIO_FISC_DOC_SAP_VINC"
				+ " FROM SHV_COB_MED_PAG_DOC_CAP_DETALL WHERE ID_MEDIO_PAGO_DOC_CAP = ?", String.class, idCap));
		// queryForObject fails unless exactly one row comes back, so this also checks that a
		// single task was created for the workflow.
		assertEquals("COB_REV_COB_ERR", jdbc.queryForObject("SELECT TIPO_TAREA FROM SHV_WF_TAREA WHERE ID_WORKFLOW = ?", String.class, id));
		boolean avisado = false;
		// The SMTP stub may already hold mail from other tests, so every message is scanned. A
		// match needs both the subject with the document and cobro id and the recipient.
		for (MimeMessage correo : ServidorMail.getServidor().getReceivedMessages()) {
			avisado |= correo.getSubject().contains(documento + " - Cobro " + id)
					&& Arrays.toString(correo.getAllRecipients()).contains("ana.analista@shiva.local");
		}
		assertTrue(avisado);
	}

	@Test
	public void pedidoMalformadoRespondeConFalla() throws Exception {
		// The year "dos mil" is not a number, and the test expects it to come back inside a SOAP
		// fault with HTTP 500.
		Respuesta respuesta = enviar(pedido("ANULACION_DOC_K$", "1500000001", "dos mil"));

		assertEquals(respuesta.cuerpo, 500, respuesta.codigo);
		assertTrue(respuesta.cuerpo, respuesta.cuerpo.contains("Fault>") && respuesta.cuerpo.contains("dos mil"));
	}

	/**
	 * User U500001, sociedad A001 and the contraDocumento are fixed; only the news type, the
	 * document number and the year vary per test.
	 */
	private static String pedido(String tipoNovedad, String documento, String anio) {
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://servidor.ws.base.shiva.zalvafen.com.ar/\">"
				+ "<soapenv:Body><ser:recepcionNovedades><novedad><tipoNovedad>" + tipoNovedad + "</tipoNovedad><usuario>U500001</usuario>"
				+ "<documentoOriginal><idDocumento>" + documento + "</idDocumento><idSociedad>A001</idSociedad><anioFiscal>" + anio + "</anioFiscal></documentoOriginal>"
				+ "<contraDocumento><idDocumento>1700000099</idDocumento><idSociedad>A001</idSociedad><anioFiscal>2024</anioFiscal></contraDocumento>"
				+ "<fecAltaContradoc>20240315</fecAltaContradoc></novedad></ser:recepcionNovedades></soapenv:Body></soapenv:Envelope>";
	}

	/** Codigo HTTP y cuerpo de la respuesta. */
	private static final class Respuesta {
		private int codigo;
		private String cuerpo;
	}

	private static Respuesta enviar(String sobre) throws Exception {
		HttpURLConnection conexion = (HttpURLConnection) new URL(direccion).openConnection();
		conexion.setRequestMethod("POST");
		conexion.setDoOutput(true);
		conexion.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		conexion.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream salida = conexion.getOutputStream()) {
			salida.write(sobre.getBytes(StandardCharsets.UTF_8));
		}
		Respuesta respuesta = new Respuesta();
		respuesta.codigo = conexion.getResponseCode();
		// For codes of 400 and above HttpURLConnection's getInputStream throws, so the body is
		// read from the error stream instead.
		InputStream entrada = respuesta.codigo < 400 ? conexion.getInputStream() : conexion.getErrorStream();
		ByteArrayOutputStream leido = new ByteArrayOutputStream();
		entrada.transferTo(leido);
		respuesta.cuerpo = leido.toString("UTF-8");
		return respuesta;
	}

	/**
	 * Binds port 0 to get a free port from the system and closes the socket before returning, so a
	 * stub can bind that number.
	 */
	private static String puertoLibre() throws Exception {
		try (ServerSocket libre = new ServerSocket(0)) {
			return String.valueOf(libre.getLocalPort());
		}
	}
}
