package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValBoletaDepositoChequePagoDiferido.
 */
@Entity
public class ShvValBoletaDepositoChequePagoDiferido extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValBoletaDepositoChequePagoDiferido;

	public Long getIdShvValBoletaDepositoChequePagoDiferido() {
		return idShvValBoletaDepositoChequePagoDiferido;
	}

	public void setIdShvValBoletaDepositoChequePagoDiferido(Long idShvValBoletaDepositoChequePagoDiferido) {
		this.idShvValBoletaDepositoChequePagoDiferido = idShvValBoletaDepositoChequePagoDiferido;
	}
}
