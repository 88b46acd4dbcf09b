package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCredito.
 */
@Entity
public class ShvCobEdCredito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCredito;

	public Long getIdShvCobEdCredito() {
		return idShvCobEdCredito;
	}

	public void setIdShvCobEdCredito(Long idShvCobEdCredito) {
		this.idShvCobEdCredito = idShvCobEdCredito;
	}
}
