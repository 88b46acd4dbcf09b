package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvAvcRegistroAvcDeposito.
 */
@Entity
public class ShvAvcRegistroAvcDeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvAvcRegistroAvcDeposito;

	public Long getIdShvAvcRegistroAvcDeposito() {
		return idShvAvcRegistroAvcDeposito;
	}

	public void setIdShvAvcRegistroAvcDeposito(Long idShvAvcRegistroAvcDeposito) {
		this.idShvAvcRegistroAvcDeposito = idShvAvcRegistroAvcDeposito;
	}
}
