package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoComprobante.
 */
@Entity
public class ShvParamTipoComprobante extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoComprobante;

	public Long getIdShvParamTipoComprobante() {
		return idShvParamTipoComprobante;
	}

	public void setIdShvParamTipoComprobante(Long idShvParamTipoComprobante) {
		this.idShvParamTipoComprobante = idShvParamTipoComprobante;
	}
}
