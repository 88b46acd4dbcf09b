package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaValor.
 */
@Entity
public class ShvWfTareaValor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaValor;

	public Long getIdShvWfTareaValor() {
		return idShvWfTareaValor;
	}

	public void setIdShvWfTareaValor(Long idShvWfTareaValor) {
		this.idShvWfTareaValor = idShvWfTareaValor;
	}
}
