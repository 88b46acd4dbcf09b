package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamOrigen.
 */
@Entity
public class ShvParamOrigen extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamOrigen;

	public Long getIdShvParamOrigen() {
		return idShvParamOrigen;
	}

	public void setIdShvParamOrigen(Long idShvParamOrigen) {
		this.idShvParamOrigen = idShvParamOrigen;
	}
}
