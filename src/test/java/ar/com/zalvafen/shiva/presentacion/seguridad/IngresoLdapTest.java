/*
 * Checks the login rules in shiva-seguridad.xml against the in-memory LDAP directory, using the
 * authenticationManager bean from a standalone Spring context and no web container. The steps in
 * iniciar run in a fixed order. The directory port and URL are placed in system properties before
 * the directory starts. They are also set before the context loads, so the XML placeholders
 * resolve to the local directory.
 */
package ar.com.zalvafen.shiva.presentacion.seguridad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.io.ClassPathResource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.ldap.userdetails.LdapUserDetails;

import stubs.ldap.DirectorioLdap;

/**
 * Ingreso (shiva-seguridad.xml) contra el directorio LDAP de stubs/: clave erronea rechazada y
 * usuario del directorio aceptado con sus roles sin el prefijo del entorno.
 */
public class IngresoLdapTest {

	private static GenericXmlApplicationContext contexto;
	private static AuthenticationManager autenticador;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Port 0 makes the operating system pick a free port. The socket closes when the try block
		// ends, so DirectorioLdap can then bind that port.
		try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
			System.setProperty("ldap.puerto", String.valueOf(libre.getLocalPort()));
		}
		DirectorioLdap.iniciar();
		// The URL is built from the port the directory really listens on, not from the one chosen
		// above.
		System.setProperty("ldap.url", "ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		contexto = new GenericXmlApplicationContext();
		PropertySourcesPlaceholderConfigurer propiedades = new PropertySourcesPlaceholderConfigurer();
		// With the default entorno this loads shiva_local_interno.properties. Because the
		// configurer is also given the environment, system properties such as ldap.url take
		// precedence over the file's values.
		propiedades.setLocation(new ClassPathResource("shiva_" + System.getProperty("entorno", "local") + "_interno.properties"));
		propiedades.setEnvironment(contexto.getEnvironment());
		contexto.addBeanFactoryPostProcessor(propiedades);
		// The path is relative to the working directory, so the test must run from the project
		// root.
		contexto.load("file:src/main/webapp/WEB-INF/shiva-seguridad.xml");
		contexto.refresh();
		autenticador = contexto.getBean("authenticationManager", AuthenticationManager.class);
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	@Test(expected = BadCredentialsException.class)
	public void rechazaClaveErronea() {
		autenticador.authenticate(new UsernamePasswordAuthenticationToken("U500001", "otra"));
	}

	@Test
	public void aceptaUsuarioDelDirectorio() {
		Authentication ingreso = autenticador.authenticate(new UsernamePasswordAuthenticationToken("U500001", "shiva"));
		LdapUserDetails usuario = (LdapUserDetails) ingreso.getPrincipal();
		assertEquals("U500001", usuario.getUsername());
		List<String> roles = new ArrayList<String>();
		for (GrantedAuthority rol : usuario.getAuthorities()) {
			roles.add(rol.getAuthority());
		}
		// The role list is the failure message, so a failing run shows the roles that were
		// actually granted.
		assertTrue(roles.toString(), roles.contains("Analista_TA_OCO") && roles.contains("Analista_TP_OCO"));
	}
}
