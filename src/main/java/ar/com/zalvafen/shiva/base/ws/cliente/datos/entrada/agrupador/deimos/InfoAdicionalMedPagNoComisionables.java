/*
 * Pairs an amount with a numeric payment-means type code, attached to a Documento as its extra
 * data for Deimos.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Importe de un medio de pago no comisionable enviado a Deimos.
 */
public class InfoAdicionalMedPagNoComisionables implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal importe;
	/**
	 * Boxed Long, so an unset code reads as null rather than 0.
	 */
	private Long codigoTipoMedioPago;

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Long getCodigoTipoMedioPago() {
		return codigoTipoMedioPago;
	}

	public void setCodigoTipoMedioPago(Long codigoTipoMedioPago) {
		this.codigoTipoMedioPago = codigoTipoMedioPago;
	}
}
