package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobMedioPagoSinOperacion.
 */
@Entity
public class ShvCobMedioPagoSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobMedioPagoSinOperacion;

	public Long getIdShvCobMedioPagoSinOperacion() {
		return idShvCobMedioPagoSinOperacion;
	}

	public void setIdShvCobMedioPagoSinOperacion(Long idShvCobMedioPagoSinOperacion) {
		this.idShvCobMedioPagoSinOperacion = idShvCobMedioPagoSinOperacion;
	}
}
