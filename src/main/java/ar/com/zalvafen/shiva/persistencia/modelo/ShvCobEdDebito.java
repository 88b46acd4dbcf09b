package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdDebito.
 */
@Entity
public class ShvCobEdDebito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdDebito;

	public Long getIdShvCobEdDebito() {
		return idShvCobEdDebito;
	}

	public void setIdShvCobEdDebito(Long idShvCobEdDebito) {
		this.idShvCobEdDebito = idShvCobEdDebito;
	}
}
