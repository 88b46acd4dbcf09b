/*
 * Holds only the collection id of the CTA or credit note to reverse, a BigInteger that stays null
 * until set. Unlike DetalleCTAoNotaCredito it carries no document id or amount.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * CTA o nota de credito a revertir en Calipso.
 */
public class DetalleCTAoNotaCreditoDescobro implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger idCobranza;

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}
}
