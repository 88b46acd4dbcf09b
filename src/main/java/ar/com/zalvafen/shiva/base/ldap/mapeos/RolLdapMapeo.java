package ar.com.zalvafen.shiva.base.ldap.mapeos;

import ar.com.zalvafen.shiva.base.ldap.elementos.RolLdap;
import ar.com.zalvafen.shiva.base.ldap.elementos.UsuarioLdap;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.springframework.ldap.core.AttributesMapper;

/**
 * Arma un RolLdap de una entrada TelecomPermission: la descripcion es su tvalue y los miembros
 * salen de los DN de equivalentToMe (el cn de cada DN es el tuid del usuario).
 */
public class RolLdapMapeo implements AttributesMapper<RolLdap> {

	@Override
	public RolLdap mapFromAttributes(Attributes atributos) throws NamingException {
		RolLdap rol = new RolLdap();
		rol.setDescripcion(UsuarioLdapMapeo.valor(atributos, "tvalue"));
		Attribute miembros = atributos.get("equivalentToMe");
		if (miembros != null) {
			NamingEnumeration<?> dns = miembros.getAll();
			while (dns.hasMore()) {
				UsuarioLdap usuario = new UsuarioLdap();
				usuario.setTuid(cn(dns.next().toString()));
				rol.getMiembros().add(usuario);
			}
		}
		return rol;
	}

	private static String cn(String dn) throws NamingException {
		for (Rdn rdn : new LdapName(dn).getRdns()) {
			if ("cn".equalsIgnoreCase(rdn.getType())) {
				return rdn.getValue().toString();
			}
		}
		return dn;
	}
}
