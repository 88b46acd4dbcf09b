package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamEmpresa.
 */
@Entity
public class ShvParamEmpresa extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamEmpresa;

	public Long getIdShvParamEmpresa() {
		return idShvParamEmpresa;
	}

	public void setIdShvParamEmpresa(Long idShvParamEmpresa) {
		this.idShvParamEmpresa = idShvParamEmpresa;
	}
}
