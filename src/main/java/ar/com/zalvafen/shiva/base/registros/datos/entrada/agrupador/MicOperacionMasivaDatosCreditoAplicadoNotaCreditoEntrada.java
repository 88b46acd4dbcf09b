/*
 * Identifies an applied credit note by voucher type, class, branch and number, plus a reference
 * number from MIC.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

/**
 * Nota de credito aplicada.
 */
public class MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Same enum type as tipoCredito in the payment method record.
	 */
	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	/**
	 * Branch and number are Strings rather than numbers, so any leading zeros are kept exactly as
	 * given.
	 */
	private String sucursalComprobante;
	private String numeroComprobante;
	/**
	 * The only numeric identifier in this class; as a Long it reads null until set.
	 */
	private Long nroReferenciaMic;

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public void setNroReferenciaMic(Long nroReferenciaMic) {
		this.nroReferenciaMic = nroReferenciaMic;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public Long getNroReferenciaMic() {
		return nroReferenciaMic;
	}
}
