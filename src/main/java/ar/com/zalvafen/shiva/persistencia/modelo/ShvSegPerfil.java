package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvSegPerfil.
 */
@Entity
public class ShvSegPerfil extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvSegPerfil;

	public Long getIdShvSegPerfil() {
		return idShvSegPerfil;
	}

	public void setIdShvSegPerfil(Long idShvSegPerfil) {
		this.idShvSegPerfil = idShvSegPerfil;
	}
}
