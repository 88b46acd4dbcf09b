package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobMedioPago.
 */
@Entity
public class ShvCobMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobMedioPago;

	public Long getIdShvCobMedioPago() {
		return idShvCobMedioPago;
	}

	public void setIdShvCobMedioPago(Long idShvCobMedioPago) {
		this.idShvCobMedioPago = idShvCobMedioPago;
	}
}
