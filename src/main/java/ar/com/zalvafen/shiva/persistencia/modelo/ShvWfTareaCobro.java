package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaCobro.
 */
@Entity
public class ShvWfTareaCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaCobro;

	public Long getIdShvWfTareaCobro() {
		return idShvWfTareaCobro;
	}

	public void setIdShvWfTareaCobro(Long idShvWfTareaCobro) {
		this.idShvWfTareaCobro = idShvWfTareaCobro;
	}
}
