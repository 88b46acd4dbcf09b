package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTransaccionSinOperacion.
 */
@Entity
public class ShvCobTransaccionSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTransaccionSinOperacion;

	public Long getIdShvCobTransaccionSinOperacion() {
		return idShvCobTransaccionSinOperacion;
	}

	public void setIdShvCobTransaccionSinOperacion(Long idShvCobTransaccionSinOperacion) {
		this.idShvCobTransaccionSinOperacion = idShvCobTransaccionSinOperacion;
	}
}
