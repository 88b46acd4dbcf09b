package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTratamientoDiferencia.
 */
@Entity
public class ShvCobTratamientoDiferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTratamientoDiferencia;

	public Long getIdShvCobTratamientoDiferencia() {
		return idShvCobTratamientoDiferencia;
	}

	public void setIdShvCobTratamientoDiferencia(Long idShvCobTratamientoDiferencia) {
		this.idShvCobTratamientoDiferencia = idShvCobTratamientoDiferencia;
	}
}
