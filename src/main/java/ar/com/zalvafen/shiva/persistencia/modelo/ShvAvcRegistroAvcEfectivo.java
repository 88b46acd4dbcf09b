package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcEfectivo.
 */
@Entity
public class ShvAvcRegistroAvcEfectivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcEfectivo;

	public Long getIdShvAvcRegistroAvcEfectivo() {
		return idShvAvcRegistroAvcEfectivo;
	}

	public void setIdShvAvcRegistroAvcEfectivo(Long idShvAvcRegistroAvcEfectivo) {
		this.idShvAvcRegistroAvcEfectivo = idShvAvcRegistroAvcEfectivo;
	}
}
