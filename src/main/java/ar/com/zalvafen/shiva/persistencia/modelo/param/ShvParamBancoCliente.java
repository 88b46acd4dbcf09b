package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamBancoCliente.
 */
@Entity
public class ShvParamBancoCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamBancoCliente;

	public Long getIdShvParamBancoCliente() {
		return idShvParamBancoCliente;
	}

	public void setIdShvParamBancoCliente(Long idShvParamBancoCliente) {
		this.idShvParamBancoCliente = idShvParamBancoCliente;
	}
}
