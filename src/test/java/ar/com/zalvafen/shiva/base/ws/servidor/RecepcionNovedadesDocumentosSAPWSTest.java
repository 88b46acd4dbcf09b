/*
 * Publishes the SAP novedades SOAP service on a local JAX-WS endpoint and posts hand-built SOAP
 * envelopes to it over HTTP. The service gets its business logic from a small Spring context: the
 * real service and validation classes, a real MailServicio, and proxy doubles in place of the
 * DAOs, LDAP and tareas. publicar must finish before the tests run, and detener stops the endpoint
 * afterwards. The single test checks that two bad requests come back with the expected fault text.
 */
package ar.com.zalvafen.shiva.base.ws.servidor;

import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.IRecepcionNovedadesDocumentosSAPWSServicio;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.impl.RecepcionNovedadesDocumentosSAPWSServicioImpl;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.validacion.impl.RecepcionNovedadesDocumentosSAPValidacionServicioImpl;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Errores de negocio del servicio SOAP de novedades de SAP publicado en 127.0.0.1, con su cadena de
 * handlers, contra pedidos SOAP por HTTP. Los DAOs, LDAP, tareas y mail son dobles en memoria (el
 * pedido correcto y el malformado, por la aplicacion web: RecepcionNovedadesDocumentosSAPWSWebTest).
 */
public class RecepcionNovedadesDocumentosSAPWSTest {

	/**
	 * Used both to publish the endpoint and as the POST target in enviar, so the port must be free
	 * when the class starts.
	 */
	private static final String DIRECCION = "http://127.0.0.1:8096/shiva/ws/RecepcionNovedadesDocumentosSAPWS";

	/**
	 * Kept static so the AfterClass method can stop the same endpoint.
	 */
	private static Endpoint endpoint;

	@BeforeClass
	public static void publicar() {
		UsuarioLdapDto usuario = new UsuarioLdapDto();
		// The LDAP double returns this user only for the uid SAPUSER, which is the usuario every
		// request from pedido carries; any other uid gets null.
		usuario.setMail("sapuser@shiva.local");

		GenericApplicationContext contexto = new GenericApplicationContext();
		// Every CAP document lookup answers null, which is the state the second request needs for
		// its "No existe un documento CAP" fault.
		contexto.getBeanFactory().registerSingleton("documentoCapDao", doble(IDocumentoCapDao.class, "buscarPorIdK2andIdSociedadandAnioFiscal", a -> null));
		contexto.getBeanFactory().registerSingleton("cobroDao", doble(ICobroDao.class, "buscarCobro", a -> null));
		contexto.getBeanFactory().registerSingleton("ldapServicio", doble(ILdapServicio.class, "buscarUsuarioPorUidEnMemoria",
				a -> "SAPUSER".equals(a[0]) ? usuario : null));
		contexto.getBeanFactory().registerSingleton("tareaServicio", doble(ITareaServicio.class, "crearTareaResultadoImputacion", a -> null));
		// The only real collaborator registered as a ready object; the others above are proxies.
		contexto.getBeanFactory().registerSingleton("mailServicio", new MailServicio());
		// Registered by class so Spring builds these two itself and can fill their dependencies
		// from the singletons above.
		contexto.registerBean("recepcionNovedadesDocumentosSAPValidacionServicio", RecepcionNovedadesDocumentosSAPValidacionServicioImpl.class);
		contexto.registerBean("recepcionNovedadesDocumentosSAPWSServicio", RecepcionNovedadesDocumentosSAPWSServicioImpl.class);
		// Adds the processors that handle injection annotations; this has to happen before
		// refresh, or the two registered classes would be built without their collaborators.
		org.springframework.context.annotation.AnnotationConfigUtils.registerAnnotationConfigProcessors(contexto);
		contexto.refresh();

		RecepcionNovedadesDocumentosSAPWS servicio = new RecepcionNovedadesDocumentosSAPWS();
		// The SOAP class is created outside Spring and wired by setter with the service bean from
		// the context.
		servicio.setRecepcionNovedadesDocumentosSAPWSServicio(contexto.getBean(IRecepcionNovedadesDocumentosSAPWSServicio.class));
		endpoint = Endpoint.publish(DIRECCION, servicio);
	}

	@AfterClass
	public static void detener() {
		// Frees the port so a later run or class can publish on it again.
		endpoint.stop();
	}

	@Test
	public void pedidosErroneosRespondenConFalla() throws Exception {
		// ALTA_DOC is not an accepted novedad type, so validation fails before any lookup.
		String tipoInvalido = enviar(pedido("ALTA_DOC", "1500000001", "2024"));
		assertTrue(tipoInvalido, tipoInvalido.contains("Tipo de novedad invalido: ALTA_DOC"));
		// The type is valid here, so the request reaches the CAP lookup, where the null-returning
		// double produces the fault.
		String sinCap = enviar(pedido("ANULACION_DOC_K$", "1500000002", "2024"));
		assertTrue(sinCap, sinCap.contains("No existe un documento CAP"));
	}

	/**
	 * Values are pasted into the XML without escaping, so callers must pass text free of XML
	 * special characters; the counter-document and date are fixed.
	 */
	private static String pedido(String tipoNovedad, String documento, String anio) {
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://servidor.ws.base.shiva.zalvafen.com.ar/\">"
				+ "<soapenv:Body><ser:recepcionNovedades><novedad><tipoNovedad>" + tipoNovedad + "</tipoNovedad><usuario>SAPUSER</usuario>"
				+ "<documentoOriginal><idDocumento>" + documento + "</idDocumento><idSociedad>A001</idSociedad><anioFiscal>" + anio + "</anioFiscal></documentoOriginal>"
				+ "<contraDocumento><idDocumento>1700000099</idDocumento><idSociedad>A001</idSociedad><anioFiscal>2024</anioFiscal></contraDocumento>"
				+ "<fecAltaContradoc>20240315</fecAltaContradoc></novedad></ser:recepcionNovedades></soapenv:Body></soapenv:Envelope>";
	}

	private static String enviar(String sobre) throws Exception {
		HttpURLConnection conexion = (HttpURLConnection) new URL(DIRECCION).openConnection();
		conexion.setRequestMethod("POST");
		conexion.setDoOutput(true);
		conexion.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		conexion.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream salida = conexion.getOutputStream()) {
			salida.write(sobre.getBytes(StandardCharsets.UTF_8));
		}
		// SOAP faults arrive with an HTTP error status, and getInputStream throws for status 400
		// and up, so the error stream is read instead.
		InputStream entrada = conexion.getResponseCode() < 400 ? conexion.getInputStream() : conexion.getErrorStream();
		ByteArrayOutputStream leido = new ByteArrayOutputStream();
		entrada.transferTo(leido);
		// Decoded as UTF-8 to match the charset declared in the request header.
		return leido.toString("UTF-8");
	}

	/** Respuesta de un metodo del doble. */
	private interface Respuesta {
		/**
		 * Produces the double's result from the call arguments.
		 */
		Object dar(Object[] argumentos);
	}

	/**
	 * Builds a proxy that matches calls by method name only, so every overload of that name gets
	 * the same answer; every other method returns null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T doble(Class<T> tipo, String metodo, Respuesta respuesta) {
		return (T) Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[] {tipo},
				(p, m, a) -> metodo.equals(m.getName()) ? respuesta.dar(a) : null);
	}
}
