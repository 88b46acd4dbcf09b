/*
 * Builds a UsuarioLdap from one directory entry's attributes, reading each attribute as the text
 * of its first value; RolLdapMapeo reuses valor for its description.
 */
package ar.com.zalvafen.shiva.base.ldap.mapeos;

import ar.com.zalvafen.shiva.base.ldap.elementos.UsuarioLdap;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import org.springframework.ldap.core.AttributesMapper;

/**
 * Arma un UsuarioLdap con los atributos cn, fullName (o givenName y sn) y mail de la entrada.
 */
public class UsuarioLdapMapeo implements AttributesMapper<UsuarioLdap> {

	@Override
	public UsuarioLdap mapFromAttributes(Attributes atributos) throws NamingException {
		UsuarioLdap usuario = new UsuarioLdap();
		usuario.setTuid(valor(atributos, "cn"));
		String nombre = valor(atributos, "fullName");
		if (nombre == null) {
			String apellido = valor(atributos, "sn");
			String nombrePila = valor(atributos, "givenName");
			// Without fullName the name is given name, space, surname, trimmed: givenName "Ana"
			// with no sn gives "Ana", and neither gives an empty string, not null.
			nombre = ((nombrePila == null ? "" : nombrePila) + " " + (apellido == null ? "" : apellido)).trim();
		}
		usuario.setNombreCompleto(nombre);
		usuario.setMail(valor(atributos, "mail"));
		return usuario;
	}

	static String valor(Attributes atributos, String nombre) throws NamingException {
		Attribute atributo = atributos.get(nombre);
		// A missing attribute or a null first value gives null; other values of a multivalued
		// attribute are ignored.
		return atributo == null || atributo.get() == null ? null : atributo.get().toString();
	}
}
