package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcTransferencia.
 */
@Entity
public class ShvAvcRegistroAvcTransferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcTransferencia;

	public Long getIdShvAvcRegistroAvcTransferencia() {
		return idShvAvcRegistroAvcTransferencia;
	}

	public void setIdShvAvcRegistroAvcTransferencia(Long idShvAvcRegistroAvcTransferencia) {
		this.idShvAvcRegistroAvcTransferencia = idShvAvcRegistroAvcTransferencia;
	}
}
