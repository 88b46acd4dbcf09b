package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamCalendario.
 */
@Entity
public class ShvParamCalendario extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamCalendario;

	public Long getIdShvParamCalendario() {
		return idShvParamCalendario;
	}

	public void setIdShvParamCalendario(Long idShvParamCalendario) {
		this.idShvParamCalendario = idShvParamCalendario;
	}
}
