package ar.com.zalvafen.shiva.presentacion.bean.dto.ldap;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * TODO
 */
public class UsuarioLdapDto extends DTO {

	private static final long serialVersionUID = 1L;

}
