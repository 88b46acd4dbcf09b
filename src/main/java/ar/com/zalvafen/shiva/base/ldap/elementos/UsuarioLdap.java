package ar.com.zalvafen.shiva.base.ldap.elementos;

/**
 * Usuario leido del directorio (entrada TelecomPerson, o miembro de un rol).
 */
public class UsuarioLdap {

	/** Identificador del usuario: el cn de su entrada */
	private String tuid;
	private String nombreCompleto;
	private String mail;

	public String getTuid() {
		return tuid;
	}

	public void setTuid(String tuid) {
		this.tuid = tuid;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}
}
