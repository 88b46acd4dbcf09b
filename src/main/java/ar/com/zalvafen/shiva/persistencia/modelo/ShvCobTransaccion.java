package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTransaccion.
 */
@Entity
public class ShvCobTransaccion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTransaccion;

	public Long getIdShvCobTransaccion() {
		return idShvCobTransaccion;
	}

	public void setIdShvCobTransaccion(Long idShvCobTransaccion) {
		this.idShvCobTransaccion = idShvCobTransaccion;
	}
}
