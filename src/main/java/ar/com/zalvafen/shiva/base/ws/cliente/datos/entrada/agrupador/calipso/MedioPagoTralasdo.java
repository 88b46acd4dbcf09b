/*
 * Identifies one payment method carried over in a Calipso application by document id and
 * collection id, together with the amount moved. The three fields are independent and null until
 * set, and the BigDecimal amount is stored exactly as passed, with no rounding.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Medio de pago que se traslada en una apropiacion de Calipso.
 */
public class MedioPagoTralasdo implements Serializable {

	private static final long serialVersionUID = 1L;

	private IdDocumento idDocumento;
	private BigInteger idCobranza;
	private BigDecimal importe;

	public IdDocumento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(IdDocumento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}
