package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamProvincia.
 */
@Entity
public class ShvParamProvincia extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamProvincia;

	public Long getIdShvParamProvincia() {
		return idShvParamProvincia;
	}

	public void setIdShvParamProvincia(Long idShvParamProvincia) {
		this.idShvParamProvincia = idShvParamProvincia;
	}
}
