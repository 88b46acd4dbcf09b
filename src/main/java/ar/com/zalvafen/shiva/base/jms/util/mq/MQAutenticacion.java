/*
 * Holds the user and password for connecting to the messaging server as a serializable bean filled
 * through its setters; neither value is checked here.
 */
package ar.com.zalvafen.shiva.base.jms.util.mq;

import java.io.Serializable;

/**
 * Credenciales de conexion al servidor de mensajeria.
 */
public class MQAutenticacion implements Serializable {

	private static final long serialVersionUID = 1L;

	private String usuario;
	private String clave;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}
}
