package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdOtrosDebito.
 */
@Entity
public class ShvCobEdOtrosDebito extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdOtrosDebito;

	public Long getIdShvCobEdOtrosDebito() {
		return idShvCobEdOtrosDebito;
	}

	public void setIdShvCobEdOtrosDebito(Long idShvCobEdOtrosDebito) {
		this.idShvCobEdOtrosDebito = idShvCobEdOtrosDebito;
	}
}
