package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamConfCampo.
 */
@Entity
public class ShvParamConfCampo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamConfCampo;

	public Long getIdShvParamConfCampo() {
		return idShvParamConfCampo;
	}

	public void setIdShvParamConfCampo(Long idShvParamConfCampo) {
		this.idShvParamConfCampo = idShvParamConfCampo;
	}
}
