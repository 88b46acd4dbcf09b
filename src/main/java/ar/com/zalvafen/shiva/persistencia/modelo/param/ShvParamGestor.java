package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamGestor.
 */
@Entity
public class ShvParamGestor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamGestor;

	public Long getIdShvParamGestor() {
		return idShvParamGestor;
	}

	public void setIdShvParamGestor(Long idShvParamGestor) {
		this.idShvParamGestor = idShvParamGestor;
	}
}
