package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTransaccionesProceso.
 */
@Entity
public class ShvTransaccionesProceso extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTransaccionesProceso;

	public Long getIdShvTransaccionesProceso() {
		return idShvTransaccionesProceso;
	}

	public void setIdShvTransaccionesProceso(Long idShvTransaccionesProceso) {
		this.idShvTransaccionesProceso = idShvTransaccionesProceso;
	}
}
