package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTratamientoDiferenciaSinOperacion.
 */
@Entity
public class ShvCobTratamientoDiferenciaSinOperacion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTratamientoDiferenciaSinOperacion;

	public Long getIdShvCobTratamientoDiferenciaSinOperacion() {
		return idShvCobTratamientoDiferenciaSinOperacion;
	}

	public void setIdShvCobTratamientoDiferenciaSinOperacion(Long idShvCobTratamientoDiferenciaSinOperacion) {
		this.idShvCobTratamientoDiferenciaSinOperacion = idShvCobTratamientoDiferenciaSinOperacion;
	}
}
