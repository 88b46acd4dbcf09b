package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaDescobro.
 */
@Entity
public class ShvWfTareaDescobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaDescobro;

	public Long getIdShvWfTareaDescobro() {
		return idShvWfTareaDescobro;
	}

	public void setIdShvWfTareaDescobro(Long idShvWfTareaDescobro) {
		this.idShvWfTareaDescobro = idShvWfTareaDescobro;
	}
}
