package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamSegmento.
 */
@Entity
public class ShvParamSegmento extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamSegmento;

	public Long getIdShvParamSegmento() {
		return idShvParamSegmento;
	}

	public void setIdShvParamSegmento(Long idShvParamSegmento) {
		this.idShvParamSegmento = idShvParamSegmento;
	}
}
