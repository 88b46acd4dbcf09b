package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Comparator;

/**
 * Usuarios de los combos, por nombre completo sin distinguir mayusculas.
 */
public class UsuarioLdapDtoComparator implements Comparator<UsuarioLdapDto> {

	@Override
	public int compare(UsuarioLdapDto o1, UsuarioLdapDto o2) {
		return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(o1.getNombreCompleto()), String.valueOf(o2.getNombreCompleto()));
	}
}
