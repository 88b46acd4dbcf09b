package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoOrigenContable.
 */
@Entity
public class ShvParamTipoOrigenContable extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoOrigenContable;

	public Long getIdShvParamTipoOrigenContable() {
		return idShvParamTipoOrigenContable;
	}

	public void setIdShvParamTipoOrigenContable(Long idShvParamTipoOrigenContable) {
		this.idShvParamTipoOrigenContable = idShvParamTipoOrigenContable;
	}
}
