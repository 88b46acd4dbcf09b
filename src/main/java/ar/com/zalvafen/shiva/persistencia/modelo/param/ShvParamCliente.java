package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamCliente.
 */
@Entity
public class ShvParamCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamCliente;

	public Long getIdShvParamCliente() {
		return idShvParamCliente;
	}

	public void setIdShvParamCliente(Long idShvParamCliente) {
		this.idShvParamCliente = idShvParamCliente;
	}
}
