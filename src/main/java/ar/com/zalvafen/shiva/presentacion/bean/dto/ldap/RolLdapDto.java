/*
 * Holds the description of one role; UsuarioLdapDto keeps a list of these per user.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.ldap;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de rol ldap.
 */
public class RolLdapDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String descripcion;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
