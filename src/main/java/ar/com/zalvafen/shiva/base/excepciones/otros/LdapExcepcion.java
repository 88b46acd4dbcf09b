/*
 * LDAP query failure. It inherits mensajeAuxiliar from NegocioExcepcion, but none of its
 * constructors sets it, so the field stays null.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Error al consultar el directorio LDAP.
 */
public class LdapExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	public LdapExcepcion() {
		super();
	}

	public LdapExcepcion(String message) {
		super(message);
	}

	public LdapExcepcion(Throwable cause) {
		super(cause);
	}

	public LdapExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
}
