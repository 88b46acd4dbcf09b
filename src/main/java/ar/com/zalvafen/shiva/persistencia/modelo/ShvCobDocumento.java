package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDocumento.
 */
@Entity
public class ShvCobDocumento extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDocumento;

	public Long getIdShvCobDocumento() {
		return idShvCobDocumento;
	}

	public void setIdShvCobDocumento(Long idShvCobDocumento) {
		this.idShvCobDocumento = idShvCobDocumento;
	}
}
