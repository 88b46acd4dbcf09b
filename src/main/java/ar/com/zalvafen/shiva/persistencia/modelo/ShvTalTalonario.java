package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalTalonario.
 */
@Entity
public class ShvTalTalonario extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalTalonario;

	public Long getIdShvTalTalonario() {
		return idShvTalTalonario;
	}

	public void setIdShvTalTalonario(Long idShvTalTalonario) {
		this.idShvTalTalonario = idShvTalTalonario;
	}
}
