package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTarea.
 */
@Entity
public class ShvWfTarea extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTarea;

	public Long getIdShvWfTarea() {
		return idShvWfTarea;
	}

	public void setIdShvWfTarea(Long idShvWfTarea) {
		this.idShvWfTarea = idShvWfTarea;
	}
}
