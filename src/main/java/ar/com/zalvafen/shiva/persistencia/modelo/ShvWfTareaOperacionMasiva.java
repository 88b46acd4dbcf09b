package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaOperacionMasiva.
 */
@Entity
public class ShvWfTareaOperacionMasiva extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaOperacionMasiva;

	public Long getIdShvWfTareaOperacionMasiva() {
		return idShvWfTareaOperacionMasiva;
	}

	public void setIdShvWfTareaOperacionMasiva(Long idShvWfTareaOperacionMasiva) {
		this.idShvWfTareaOperacionMasiva = idShvWfTareaOperacionMasiva;
	}
}
