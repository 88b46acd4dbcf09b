package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorCheque.
 */
@Entity
public class ShvValValorCheque extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorCheque;

	public Long getIdShvValValorCheque() {
		return idShvValValorCheque;
	}

	public void setIdShvValValorCheque(Long idShvValValorCheque) {
		this.idShvValValorCheque = idShvValValorCheque;
	}
}
