package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoRetencionImpuesto.
 */
@Entity
public class ShvParamTipoRetencionImpuesto extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoRetencionImpuesto;

	public Long getIdShvParamTipoRetencionImpuesto() {
		return idShvParamTipoRetencionImpuesto;
	}

	public void setIdShvParamTipoRetencionImpuesto(Long idShvParamTipoRetencionImpuesto) {
		this.idShvParamTipoRetencionImpuesto = idShvParamTipoRetencionImpuesto;
	}
}
