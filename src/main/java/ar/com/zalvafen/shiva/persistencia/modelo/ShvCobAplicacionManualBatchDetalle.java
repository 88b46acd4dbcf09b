package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobAplicacionManualBatchDetalle.
 */
@Entity
public class ShvCobAplicacionManualBatchDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobAplicacionManualBatchDetalle;

	public Long getIdShvCobAplicacionManualBatchDetalle() {
		return idShvCobAplicacionManualBatchDetalle;
	}

	public void setIdShvCobAplicacionManualBatchDetalle(Long idShvCobAplicacionManualBatchDetalle) {
		this.idShvCobAplicacionManualBatchDetalle = idShvCobAplicacionManualBatchDetalle;
	}
}
