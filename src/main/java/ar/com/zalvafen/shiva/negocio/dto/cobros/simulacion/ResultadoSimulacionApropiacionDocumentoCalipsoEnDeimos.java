/*
 * Extends ResultadoSimulacion with the four fields that identify a voucher: type, class, branch
 * and number. Unlike the Calipso payment-method result, it does not override
 * getIdBusquedaRespuestaCobrador, so it uses whatever ResultadoSimulacion provides.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

/**
 * Resultado de simular en Deimos la apropiación de un documento Calipso.
 */
public class ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos extends ResultadoSimulacion {

	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	/**
	 * Branch and number are Strings, so padding and leading zeros are kept exactly as set.
	 */
	private String sucursalComprobante;
	private String numeroComprobante;

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}
}
