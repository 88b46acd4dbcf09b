package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobTransaccionMensajeriaDetalle.
 */
@Entity
public class ShvCobTransaccionMensajeriaDetalle extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobTransaccionMensajeriaDetalle;

	public Long getIdShvCobTransaccionMensajeriaDetalle() {
		return idShvCobTransaccionMensajeriaDetalle;
	}

	public void setIdShvCobTransaccionMensajeriaDetalle(Long idShvCobTransaccionMensajeriaDetalle) {
		this.idShvCobTransaccionMensajeriaDetalle = idShvCobTransaccionMensajeriaDetalle;
	}
}
