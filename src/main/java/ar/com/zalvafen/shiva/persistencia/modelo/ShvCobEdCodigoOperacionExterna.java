package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCodigoOperacionExterna.
 */
@Entity
public class ShvCobEdCodigoOperacionExterna extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCodigoOperacionExterna;

	public Long getIdShvCobEdCodigoOperacionExterna() {
		return idShvCobEdCodigoOperacionExterna;
	}

	public void setIdShvCobEdCodigoOperacionExterna(Long idShvCobEdCodigoOperacionExterna) {
		this.idShvCobEdCodigoOperacionExterna = idShvCobEdCodigoOperacionExterna;
	}
}
