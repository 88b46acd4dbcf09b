package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobMedioPagoDocumentoCapDetalle.
 */
@Entity
public class ShvCobMedioPagoDocumentoCapDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobMedioPagoDocumentoCapDetalle;

	public Long getIdShvCobMedioPagoDocumentoCapDetalle() {
		return idShvCobMedioPagoDocumentoCapDetalle;
	}

	public void setIdShvCobMedioPagoDocumentoCapDetalle(Long idShvCobMedioPagoDocumentoCapDetalle) {
		this.idShvCobMedioPagoDocumentoCapDetalle = idShvCobMedioPagoDocumentoCapDetalle;
	}
}
