package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorChequePagoDiferido.
 */
@Entity
public class ShvValValorChequePagoDiferido extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorChequePagoDiferido;

	public Long getIdShvValValorChequePagoDiferido() {
		return idShvValValorChequePagoDiferido;
	}

	public void setIdShvValValorChequePagoDiferido(Long idShvValValorChequePagoDiferido) {
		this.idShvValValorChequePagoDiferido = idShvValValorChequePagoDiferido;
	}
}
