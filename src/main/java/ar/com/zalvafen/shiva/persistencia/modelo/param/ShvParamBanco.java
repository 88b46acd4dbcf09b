package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamBanco.
 */
@Entity
public class ShvParamBanco extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamBanco;

	public Long getIdShvParamBanco() {
		return idShvParamBanco;
	}

	public void setIdShvParamBanco(Long idShvParamBanco) {
		this.idShvParamBanco = idShvParamBanco;
	}
}
