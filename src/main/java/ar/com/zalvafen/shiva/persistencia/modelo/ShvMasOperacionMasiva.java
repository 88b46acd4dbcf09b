package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMasOperacionMasiva.
 */
@Entity
public class ShvMasOperacionMasiva extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMasOperacionMasiva;

	public Long getIdShvMasOperacionMasiva() {
		return idShvMasOperacionMasiva;
	}

	public void setIdShvMasOperacionMasiva(Long idShvMasOperacionMasiva) {
		this.idShvMasOperacionMasiva = idShvMasOperacionMasiva;
	}
}
