/*
 * Holds the account and credit type of the payment method used for an applied credit.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

/**
 * Medio de pago del credito aplicado.
 */
public class MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private Long cuenta;
	/**
	 * Uses TipoComprobanteEnum, the same enum that types tipoComprobante in the credit note
	 * record.
	 */
	private TipoComprobanteEnum tipoCredito;

	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public void setTipoCredito(TipoComprobanteEnum tipoCredito) {
		this.tipoCredito = tipoCredito;
	}

	public Long getCuenta() {
		return cuenta;
	}

	public TipoComprobanteEnum getTipoCredito() {
		return tipoCredito;
	}
}
