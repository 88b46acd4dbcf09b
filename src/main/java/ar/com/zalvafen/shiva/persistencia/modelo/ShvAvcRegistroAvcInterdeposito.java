package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcInterdeposito.
 */
@Entity
public class ShvAvcRegistroAvcInterdeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcInterdeposito;

	public Long getIdShvAvcRegistroAvcInterdeposito() {
		return idShvAvcRegistroAvcInterdeposito;
	}

	public void setIdShvAvcRegistroAvcInterdeposito(Long idShvAvcRegistroAvcInterdeposito) {
		this.idShvAvcRegistroAvcInterdeposito = idShvAvcRegistroAvcInterdeposito;
	}
}
