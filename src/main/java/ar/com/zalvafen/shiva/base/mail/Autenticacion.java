/*
 * Gives a javax.mail Session a fixed user and password: the session calls
 * getPasswordAuthentication when the server asks for credentials, so both values should be set
 * before sending.
 */
package ar.com.zalvafen.shiva.base.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Usuario y clave para autenticarse en el servidor SMTP.
 */
public class Autenticacion extends Authenticator {

	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}
}
