package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamTipoMedioPago.
 */
@Entity
public class ShvParamTipoMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamTipoMedioPago;

	public Long getIdShvParamTipoMedioPago() {
		return idShvParamTipoMedioPago;
	}

	public void setIdShvParamTipoMedioPago(Long idShvParamTipoMedioPago) {
		this.idShvParamTipoMedioPago = idShvParamTipoMedioPago;
	}
}
