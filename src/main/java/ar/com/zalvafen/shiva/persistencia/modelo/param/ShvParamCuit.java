package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamCuit.
 */
@Entity
public class ShvParamCuit extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamCuit;

	public Long getIdShvParamCuit() {
		return idShvParamCuit;
	}

	public void setIdShvParamCuit(Long idShvParamCuit) {
		this.idShvParamCuit = idShvParamCuit;
	}
}
