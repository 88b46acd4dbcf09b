package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdOtrosMedioPago.
 */
@Entity
public class ShvCobEdOtrosMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdOtrosMedioPago;

	public Long getIdShvCobEdOtrosMedioPago() {
		return idShvCobEdOtrosMedioPago;
	}

	public void setIdShvCobEdOtrosMedioPago(Long idShvCobEdOtrosMedioPago) {
		this.idShvCobEdOtrosMedioPago = idShvCobEdOtrosMedioPago;
	}
}
