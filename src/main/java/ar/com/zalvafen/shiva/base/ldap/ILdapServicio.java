package ar.com.zalvafen.shiva.base.ldap;

import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.ldap.elementos.RolLdap;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;

/**
 * Consultas de usuarios y roles al directorio LDAP.
 */
public interface ILdapServicio {

	/** Usuarios con algun rol del entorno para la empresa y el segmento */
	Collection<UsuarioLdapDto> buscarUsuariosPorEmpresaSegmento(String empresa, String segmento) throws LdapExcepcion;

	/** Usuarios con algun rol del perfil dado */
	Collection<UsuarioLdapDto> buscarUsuariosPorPerfil(String perfil) throws LdapExcepcion;

	/** Como buscarUsuariosPorPerfil, guardando el resultado en memoria */
	Collection<UsuarioLdapDto> buscarUsuariosPorPerfilEnMemoria(String perfil) throws LdapExcepcion;

	UsuarioLdapDto buscarUsuarioPorUid(String tuid) throws LdapExcepcion;

	/** Como buscarUsuarioPorUid, guardando el resultado en memoria */
	UsuarioLdapDto buscarUsuarioPorUidEnMemoria(String tuid) throws LdapExcepcion;

	/** Roles del entorno que tienen al usuario como miembro */
	Collection<RolLdap> buscarRolesAsociadosAUid(String tuid) throws LdapExcepcion;
}
