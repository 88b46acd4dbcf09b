package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvBolBoletaConValor.
 */
@Entity
public class ShvBolBoletaConValor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvBolBoletaConValor;

	public Long getIdShvBolBoletaConValor() {
		return idShvBolBoletaConValor;
	}

	public void setIdShvBolBoletaConValor(Long idShvBolBoletaConValor) {
		this.idShvBolBoletaConValor = idShvBolBoletaConValor;
	}
}
