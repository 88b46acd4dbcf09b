package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCobro.
 */
@Entity
public class ShvCobEdCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCobro;

	public Long getIdShvCobEdCobro() {
		return idShvCobEdCobro;
	}

	public void setIdShvCobEdCobro(Long idShvCobEdCobro) {
		this.idShvCobEdCobro = idShvCobEdCobro;
	}
}
