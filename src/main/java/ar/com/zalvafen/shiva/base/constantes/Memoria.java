package ar.com.zalvafen.shiva.base.constantes;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Memoria de la aplicacion para no repetir consultas a LDAP: usuarios por tuid y usuarios de cada
 * perfil. Vive mientras vive el proceso.
 */
public final class Memoria {

	private static final Map<String, UsuarioLdapDto> USUARIOS = new ConcurrentHashMap<String, UsuarioLdapDto>();
	private static final Map<String, Collection<UsuarioLdapDto>> USUARIOS_POR_PERFIL = new ConcurrentHashMap<String, Collection<UsuarioLdapDto>>();

	private Memoria() {
	}

	/** El usuario guardado para el tuid (sin distinguir mayusculas), o null */
	public static UsuarioLdapDto buscarUsuarioLdap(String tuid) {
		return USUARIOS.get(tuid.toUpperCase());
	}

	public static void insertarUsuarioLdap(UsuarioLdapDto usuario) {
		USUARIOS.put(usuario.getTuid().toUpperCase(), usuario);
	}

	/** Los usuarios guardados para el perfil, o null si el perfil no se consulto */
	public static Collection<UsuarioLdapDto> buscarListaUsuariosDelPerfil(String perfil) {
		return USUARIOS_POR_PERFIL.get(perfil);
	}

	public static void insertarListaUsuariosDelPerfil(String perfil, Collection<UsuarioLdapDto> usuarios) {
		USUARIOS_POR_PERFIL.put(perfil, usuarios);
	}
}
