package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamParametro.
 */
@Entity
public class ShvParamParametro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamParametro;

	public Long getIdShvParamParametro() {
		return idShvParamParametro;
	}

	public void setIdShvParamParametro(Long idShvParamParametro) {
		this.idShvParamParametro = idShvParamParametro;
	}
}
