package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaValorReversion.
 */
@Entity
public class ShvWfTareaValorReversion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaValorReversion;

	public Long getIdShvWfTareaValorReversion() {
		return idShvWfTareaValorReversion;
	}

	public void setIdShvWfTareaValorReversion(Long idShvWfTareaValorReversion) {
		this.idShvWfTareaValorReversion = idShvWfTareaValorReversion;
	}
}
