package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoOperacContable.
 */
@Entity
public class ShvParamTipoOperacContable extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoOperacContable;

	public Long getIdShvParamTipoOperacContable() {
		return idShvParamTipoOperacContable;
	}

	public void setIdShvParamTipoOperacContable(Long idShvParamTipoOperacContable) {
		this.idShvParamTipoOperacContable = idShvParamTipoOperacContable;
	}
}
