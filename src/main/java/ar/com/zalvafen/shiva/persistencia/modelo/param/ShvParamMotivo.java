package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamMotivo.
 */
@Entity
public class ShvParamMotivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamMotivo;

	public Long getIdShvParamMotivo() {
		return idShvParamMotivo;
	}

	public void setIdShvParamMotivo(Long idShvParamMotivo) {
		this.idShvParamMotivo = idShvParamMotivo;
	}
}
