package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroAdjunto.
 */
@Entity
public class ShvCobDescobroAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroAdjunto;

	public Long getIdShvCobDescobroAdjunto() {
		return idShvCobDescobroAdjunto;
	}

	public void setIdShvCobDescobroAdjunto(Long idShvCobDescobroAdjunto) {
		this.idShvCobDescobroAdjunto = idShvCobDescobroAdjunto;
	}
}
