/*
 * Identifies a MIC credit-note voucher by type, class, branch, number and MIC reference. Each part
 * is set on its own, with no check against the others.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

/**
 * Comprobante de una nota de credito MIC.
 */
public class MicInformacionNotaCredito extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as enums, so only the constants those enums declare, or null, can be stored.
	 */
	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	/**
	 * Branch and number are strings, so leading zeros stay as given.
	 */
	private String sucursalComprobante;
	private String numeroComprobante;
	private String numeroReferenciaMic;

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

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}
}
