package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamBancoCuenta.
 */
@Entity
public class ShvParamBancoCuenta extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamBancoCuenta;

	public Long getIdShvParamBancoCuenta() {
		return idShvParamBancoCuenta;
	}

	public void setIdShvParamBancoCuenta(Long idShvParamBancoCuenta) {
		this.idShvParamBancoCuenta = idShvParamBancoCuenta;
	}
}
