package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalCompensacion.
 */
@Entity
public class ShvTalCompensacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalCompensacion;

	public Long getIdShvTalCompensacion() {
		return idShvTalCompensacion;
	}

	public void setIdShvTalCompensacion(Long idShvTalCompensacion) {
		this.idShvTalCompensacion = idShvTalCompensacion;
	}
}
