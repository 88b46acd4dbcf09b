/*
 * Composite key embedded by ShvCobEdOtrosMedioPago, made of ID_MEDIO_PAGO and the ShvCobEdCobro
 * joined by ID_COBRO; ShvCobEdMedioPagoCliente joins on these same two columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Clave de un medio de pago (otros) de un cobro en edicion.
 */
@Embeddable
public class ShvCobEdOtrosMedioPagoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_MEDIO_PAGO")
	private Long idMedioPago;

	/**
	 * The cobro is loaded together with the key. No generator is declared, so idMedioPago and
	 * cobro must both be set before the owning entity is persisted.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_COBRO")
	private ShvCobEdCobro cobro;

	public Long getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Long idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}
}
