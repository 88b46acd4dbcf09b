package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalReciboPreImpreso.
 */
@Entity
public class ShvTalReciboPreImpreso extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalReciboPreImpreso;

	public Long getIdShvTalReciboPreImpreso() {
		return idShvTalReciboPreImpreso;
	}

	public void setIdShvTalReciboPreImpreso(Long idShvTalReciboPreImpreso) {
		this.idShvTalReciboPreImpreso = idShvTalReciboPreImpreso;
	}
}
