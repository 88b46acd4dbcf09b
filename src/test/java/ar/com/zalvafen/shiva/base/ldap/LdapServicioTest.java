/*
 * Queries the LDAP service against an in-memory directory started in iniciar: a user by uid, the
 * roles of a uid, and the users of a profile. The service is wired by hand with an LdapTemplate
 * over a context source that uses the bind user and password from the project properties, so no
 * Spring context is built.
 */
package ar.com.zalvafen.shiva.base.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.ldap.elementos.RolLdap;
import ar.com.zalvafen.shiva.base.ldap.impl.LdapServicioImpl;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.core.support.LdapContextSource;

import stubs.ldap.DirectorioLdap;

/**
 * Consultas del servicio LDAP contra el directorio en memoria de stubs/.
 */
public class LdapServicioTest {

	private static LdapServicioImpl servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Un puerto libre, para no chocar con los sustitutos que esten corriendo
		String puerto;
		try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
			puerto = String.valueOf(libre.getLocalPort());
		}
		// Set before the directory starts so it can listen on the free port. The URL below reads
		// the port back from the directory itself.
		System.setProperty("ldap.puerto", puerto);
		DirectorioLdap.iniciar();
		LdapContextSource contexto = new LdapContextSource();
		contexto.setUrl("ldap://127.0.0.1:" + DirectorioLdap.getPuerto());
		contexto.setUserDn(Propiedades.SHIVA_PROPIEDADES.getString("ldap.usuario"));
		contexto.setPassword(Propiedades.SHIVA_PROPIEDADES.getString("ldap.clave"));
		// Required because the source is built outside a Spring container; this call prepares the
		// connection settings from the values set above.
		contexto.afterPropertiesSet();
		servicio = new LdapServicioImpl();
		servicio.setLdapTemplate(new LdapTemplate(contexto));
	}

	@Test
	public void buscaUsuarioPorUid() throws Exception {
		UsuarioLdapDto usuario = servicio.buscarUsuarioPorUid("U500001");
		assertEquals("Ana Analista", usuario.getNombreCompleto());
		assertEquals("ana.analista@shiva.local", usuario.getMail());
		// An empty uid is expected to find no user and give null.
		assertNull(servicio.buscarUsuarioPorUid(""));
	}

	@Test
	public void buscaRolesYUsuariosDelPerfil() throws Exception {
		Set<String> roles = new HashSet<String>();
		int analistaTA = 0;
		for (RolLdap rol : servicio.buscarRolesAsociadosAUid("U500001")) {
			roles.add(rol.getDescripcion());
			// Counts matching roles, not distinct descriptions, so exactly one role must report
			// itself as a TA analyst.
			analistaTA += rol.esAnalistaTA() ? 1 : 0;
		}
		// Analista TA y TP, AnalistaCobranza y AnalistaOperacionMasiva de TA (que no son "Analista_TA")
		assertEquals(4, roles.size());
		assertEquals(1, analistaTA);

		Collection<UsuarioLdapDto> analistas = servicio.buscarUsuariosPorPerfil("Analista");
		Set<String> tuids = new HashSet<String>();
		for (UsuarioLdapDto analista : analistas) {
			tuids.add(analista.getTuid());
		}
		// Compared as sets, so the order and any repeats in the returned collection do not matter.
		assertEquals(new HashSet<String>(java.util.Arrays.asList("U500001", "U500004")), tuids);
	}
}
