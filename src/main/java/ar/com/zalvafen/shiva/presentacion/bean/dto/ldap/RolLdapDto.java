package ar.com.zalvafen.shiva.presentacion.bean.dto.ldap;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * TODO
 */
public class RolLdapDto extends DTO {

	private static final long serialVersionUID = 1L;

}
