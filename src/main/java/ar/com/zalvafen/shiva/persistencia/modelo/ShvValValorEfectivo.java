package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorEfectivo.
 */
@Entity
public class ShvValValorEfectivo extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorEfectivo;

	public Long getIdShvValValorEfectivo() {
		return idShvValValorEfectivo;
	}

	public void setIdShvValValorEfectivo(Long idShvValValorEfectivo) {
		this.idShvValValorEfectivo = idShvValValorEfectivo;
	}
}
