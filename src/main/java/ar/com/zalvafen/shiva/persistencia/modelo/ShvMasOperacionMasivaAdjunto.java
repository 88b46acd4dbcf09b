package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMasOperacionMasivaAdjunto.
 */
@Entity
public class ShvMasOperacionMasivaAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMasOperacionMasivaAdjunto;

	public Long getIdShvMasOperacionMasivaAdjunto() {
		return idShvMasOperacionMasivaAdjunto;
	}

	public void setIdShvMasOperacionMasivaAdjunto(Long idShvMasOperacionMasivaAdjunto) {
		this.idShvMasOperacionMasivaAdjunto = idShvMasOperacionMasivaAdjunto;
	}
}
