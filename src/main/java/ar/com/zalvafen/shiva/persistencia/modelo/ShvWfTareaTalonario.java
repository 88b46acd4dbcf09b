package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaTalonario.
 */
@Entity
public class ShvWfTareaTalonario extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaTalonario;

	public Long getIdShvWfTareaTalonario() {
		return idShvWfTareaTalonario;
	}

	public void setIdShvWfTareaTalonario(Long idShvWfTareaTalonario) {
		this.idShvWfTareaTalonario = idShvWfTareaTalonario;
	}
}
