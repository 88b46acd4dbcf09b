package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamJurisdiccion.
 */
@Entity
public class ShvParamJurisdiccion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamJurisdiccion;

	public Long getIdShvParamJurisdiccion() {
		return idShvParamJurisdiccion;
	}

	public void setIdShvParamJurisdiccion(Long idShvParamJurisdiccion) {
		this.idShvParamJurisdiccion = idShvParamJurisdiccion;
	}
}
