package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

/**
 * Raiz de todas las entidades persistentes del sistema. El identificador generico no se
 * persiste: cada entidad que lo necesita sobreescribe getId() con su propia clave.
 */
public abstract class Modelo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable id;

	public Serializable getId() {
		return id;
	}

	public void setId(Serializable id) {
		this.id = id;
	}
}
