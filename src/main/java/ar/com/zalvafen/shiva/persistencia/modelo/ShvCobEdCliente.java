package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCliente.
 */
@Entity
public class ShvCobEdCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCliente;

	public Long getIdShvCobEdCliente() {
		return idShvCobEdCliente;
	}

	public void setIdShvCobEdCliente(Long idShvCobEdCliente) {
		this.idShvCobEdCliente = idShvCobEdCliente;
	}
}
