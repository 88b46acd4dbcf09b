/*
 * Tests that UsuarioSesion derives profile flags, segment ids and full profile names from granted
 * authorities shaped Perfil_Empresa_Segmento. They also check that resetting the session variables
 * brings the screen state back to the inbox default.
 */
package ar.com.zalvafen.shiva.presentacion.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * Perfiles y segmentos del usuario a partir de sus roles (Perfil_Empresa_Segmento).
 */
public class UsuarioSesionTest {

	@BeforeClass
	public static void entorno() {
		// Sets the "entorno" property before any test instance exists. JUnit builds a new
		// instance, and so a new usuario field, after this @BeforeClass method has run.
		System.setProperty("entorno", "local");
	}

	/**
	 * The user has two roles, in the same company but in different segments, and the order of the
	 * segments is checked below.
	 */
	private final UsuarioSesion usuario = new UsuarioSesion("s1", "U123", Arrays.asList(
			new SimpleGrantedAuthority("Analista_TA_OG"),
			new SimpleGrantedAuthority("SupervisorCobranza_TA_GC")));

	@Test
	public void perfilesSegunRoles() {
		assertTrue(usuario.esAnalista());
		assertTrue(usuario.getEsPerfilSupervisorCobranza());
		assertFalse(usuario.esAdminValor());
		// The segments keep the order of the roles: "Analista_TA_OG" gives "OG" and
		// "SupervisorCobranza_TA_GC" gives "GC".
		assertEquals(Arrays.asList("OG", "GC"), usuario.getIdSegmentos());
		// The full profiles are upper-cased and include both the whole role, "ANALISTA_TA_OG", and
		// the bare profile, "ANALISTA".
		assertTrue(usuario.getPerfilesCompletos().contains("ANALISTA_TA_OG"));
		assertTrue(usuario.getPerfilesCompletos().contains("ANALISTA"));
	}

	@Test
	public void reiniciarDejaLasVariablesDePantallaEnCero() {
		usuario.setVolviendoABusqueda(true);
		// A screen is pushed in front of the return stack, so the reset must drop it and leave
		// only "bandeja-de-entrada".
		usuario.getRetorno().add(0, "cobro-busqueda");
		usuario.reiniciarVariablesDeSesion();
		assertFalse(usuario.getVolviendoABusqueda());
		assertEquals(Arrays.asList("bandeja-de-entrada"), usuario.getRetorno());
	}
}
