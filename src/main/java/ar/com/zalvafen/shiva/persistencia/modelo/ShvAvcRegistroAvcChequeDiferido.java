package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcChequeDiferido.
 */
@Entity
public class ShvAvcRegistroAvcChequeDiferido extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcChequeDiferido;

	public Long getIdShvAvcRegistroAvcChequeDiferido() {
		return idShvAvcRegistroAvcChequeDiferido;
	}

	public void setIdShvAvcRegistroAvcChequeDiferido(Long idShvAvcRegistroAvcChequeDiferido) {
		this.idShvAvcRegistroAvcChequeDiferido = idShvAvcRegistroAvcChequeDiferido;
	}
}
