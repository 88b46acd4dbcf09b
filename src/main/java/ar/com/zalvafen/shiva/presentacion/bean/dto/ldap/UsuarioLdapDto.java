/*
 * Holds a directory user's mail, full name, tuid and list of roles.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.ldap;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Datos de usuario ldap.
 */
public class UsuarioLdapDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String mail;
	private String nombreCompleto;
	private String tuid;
	/** Roles LDAP del usuario (los agrega LdapServicioImpl) */
	private List<RolLdapDto> rol = new ArrayList<RolLdapDto>();

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getTuid() {
		return tuid;
	}

	public void setTuid(String tuid) {
		this.tuid = tuid;
	}

	/**
	 * Returns the live list, so callers can add roles to it directly; it starts empty rather than
	 * null.
	 */
	public List<RolLdapDto> getRol() {
		return rol;
	}

	public void setRol(List<RolLdapDto> rol) {
		this.rol = rol;
	}
}
