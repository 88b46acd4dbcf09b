package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamAcuerdo.
 */
@Entity
public class ShvParamAcuerdo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamAcuerdo;

	public Long getIdShvParamAcuerdo() {
		return idShvParamAcuerdo;
	}

	public void setIdShvParamAcuerdo(Long idShvParamAcuerdo) {
		this.idShvParamAcuerdo = idShvParamAcuerdo;
	}
}
