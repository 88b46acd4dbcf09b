package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcCheque.
 */
@Entity
public class ShvAvcRegistroAvcCheque extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcCheque;

	public Long getIdShvAvcRegistroAvcCheque() {
		return idShvAvcRegistroAvcCheque;
	}

	public void setIdShvAvcRegistroAvcCheque(Long idShvAvcRegistroAvcCheque) {
		this.idShvAvcRegistroAvcCheque = idShvAvcRegistroAvcCheque;
	}
}
