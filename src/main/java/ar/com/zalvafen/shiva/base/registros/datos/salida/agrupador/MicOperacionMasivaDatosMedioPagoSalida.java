/*
 * Describes the payment method for one record of a mass-operation file for MIC: who owns the
 * credit, its type, and its account, remainder and reference numbers. Fields start as null and
 * pass through the accessors unchanged.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;

/**
 * Medio de pago de un registro de operacion masiva a enviar a MIC.
 */
public class MicOperacionMasivaDatosMedioPagoSalida extends REG {

	private static final long serialVersionUID = 1L;

	private Long clienteDuenoCredito;
	private TipoMedioPagoEnum tipoMedioPago;
	private Long cuenta;
	/**
	 * A plain Long rather than an enum, so any number is accepted here.
	 */
	private Long tipoRemanente;
	private Long numeroReferenciaNC;
	/**
	 * Flag for the credit side, matching deudaMigrada on the debit holder. It is null until set.
	 */
	private SiNoEnum creditoMigrado;

	public Long getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(Long clienteDuenoCredito) {
		this.clienteDuenoCredito = clienteDuenoCredito;
	}

	public TipoMedioPagoEnum getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(TipoMedioPagoEnum tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public Long getCuenta() {
		return cuenta;
	}

	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public Long getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(Long tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	public Long getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(Long numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public SiNoEnum getCreditoMigrado() {
		return creditoMigrado;
	}

	public void setCreditoMigrado(SiNoEnum creditoMigrado) {
		this.creditoMigrado = creditoMigrado;
	}
}
