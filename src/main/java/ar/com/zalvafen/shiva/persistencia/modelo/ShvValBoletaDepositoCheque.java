package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValBoletaDepositoCheque.
 */
@Entity
public class ShvValBoletaDepositoCheque extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValBoletaDepositoCheque;

	public Long getIdShvValBoletaDepositoCheque() {
		return idShvValBoletaDepositoCheque;
	}

	public void setIdShvValBoletaDepositoCheque(Long idShvValBoletaDepositoCheque) {
		this.idShvValBoletaDepositoCheque = idShvValBoletaDepositoCheque;
	}
}
