package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCajCajaHistorial.
 */
@Entity
public class ShvCajCajaHistorial extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCajCajaHistorial;

	public Long getIdShvCajCajaHistorial() {
		return idShvCajCajaHistorial;
	}

	public void setIdShvCajCajaHistorial(Long idShvCajCajaHistorial) {
		this.idShvCajCajaHistorial = idShvCajCajaHistorial;
	}
}
