package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvBolBoletaSinValor.
 */
@Entity
public class ShvBolBoletaSinValor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvBolBoletaSinValor;

	public Long getIdShvBolBoletaSinValor() {
		return idShvBolBoletaSinValor;
	}

	public void setIdShvBolBoletaSinValor(Long idShvBolBoletaSinValor) {
		this.idShvBolBoletaSinValor = idShvBolBoletaSinValor;
	}
}
