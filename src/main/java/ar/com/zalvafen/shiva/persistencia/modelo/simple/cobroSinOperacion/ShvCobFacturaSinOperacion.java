package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobFacturaSinOperacion.
 */
@Entity
public class ShvCobFacturaSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobFacturaSinOperacion;

	public Long getIdShvCobFacturaSinOperacion() {
		return idShvCobFacturaSinOperacion;
	}

	public void setIdShvCobFacturaSinOperacion(Long idShvCobFacturaSinOperacion) {
		this.idShvCobFacturaSinOperacion = idShvCobFacturaSinOperacion;
	}
}
