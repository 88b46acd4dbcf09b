/*
 * Holds what a Calipso collection reversal reports for one payment means: its document key, a
 * BigInteger identifier, and the Calipso Resultado of reversing that payment means.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.math.BigInteger;

/**
 * Medio de pago informado por la reversion de un cobro en Calipso.
 */
public class DetalleMedioPagoDescobro {

	/**
	 * Reuses IdDocumento, the same key type that debits and credits use, to identify the payment
	 * means.
	 */
	private IdDocumento idMedioPago;
	/**
	 * The same kind of BigInteger identifier that CalipsoDebito and CalipsoCredito keep in their
	 * idDocCtasCob fields.
	 */
	private BigInteger idDocCtasCob;
	private Resultado resultadoDescobroMedioPago;

	public IdDocumento getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(IdDocumento idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public BigInteger getIdDocCtasCob() {
		return idDocCtasCob;
	}

	public void setIdDocCtasCob(BigInteger idDocCtasCob) {
		this.idDocCtasCob = idDocCtasCob;
	}

	public void setResultadoDescobroMedioPago(Resultado resultadoDescobroMedioPago) {
		this.resultadoDescobroMedioPago = resultadoDescobroMedioPago;
	}
}
