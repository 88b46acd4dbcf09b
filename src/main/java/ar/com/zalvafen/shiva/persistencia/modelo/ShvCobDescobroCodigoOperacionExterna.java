package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroCodigoOperacionExterna.
 */
@Entity
public class ShvCobDescobroCodigoOperacionExterna extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroCodigoOperacionExterna;

	public Long getIdShvCobDescobroCodigoOperacionExterna() {
		return idShvCobDescobroCodigoOperacionExterna;
	}

	public void setIdShvCobDescobroCodigoOperacionExterna(Long idShvCobDescobroCodigoOperacionExterna) {
		this.idShvCobDescobroCodigoOperacionExterna = idShvCobDescobroCodigoOperacionExterna;
	}
}
