package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdMedioPagoCliente.
 */
@Entity
public class ShvCobEdMedioPagoCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdMedioPagoCliente;

	public Long getIdShvCobEdMedioPagoCliente() {
		return idShvCobEdMedioPagoCliente;
	}

	public void setIdShvCobEdMedioPagoCliente(Long idShvCobEdMedioPagoCliente) {
		this.idShvCobEdMedioPagoCliente = idShvCobEdMedioPagoCliente;
	}
}
