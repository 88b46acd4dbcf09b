package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamMotivoCobro.
 */
@Entity
public class ShvParamMotivoCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamMotivoCobro;

	public Long getIdShvParamMotivoCobro() {
		return idShvParamMotivoCobro;
	}

	public void setIdShvParamMotivoCobro(Long idShvParamMotivoCobro) {
		this.idShvParamMotivoCobro = idShvParamMotivoCobro;
	}
}
