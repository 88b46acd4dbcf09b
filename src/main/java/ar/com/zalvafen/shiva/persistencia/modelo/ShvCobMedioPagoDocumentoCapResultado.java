package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobMedioPagoDocumentoCapResultado.
 */
@Entity
public class ShvCobMedioPagoDocumentoCapResultado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobMedioPagoDocumentoCapResultado;

	public Long getIdShvCobMedioPagoDocumentoCapResultado() {
		return idShvCobMedioPagoDocumentoCapResultado;
	}

	public void setIdShvCobMedioPagoDocumentoCapResultado(Long idShvCobMedioPagoDocumentoCapResultado) {
		this.idShvCobMedioPagoDocumentoCapResultado = idShvCobMedioPagoDocumentoCapResultado;
	}
}
