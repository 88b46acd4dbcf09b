package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

import java.math.BigDecimal;

/**
 * DTO con resultado de imputacion de Descobro - Generacion de CARGO de MIC
 *
 */
public class ResultadoImputacionDescobroGeneracionCargoMic extends ResultadoImputacion {

	/** The intereses trasladados. */
	private BigDecimal interesesTrasladados;
	/**
	 * Null until set, with no zero default.
	 */
	private BigDecimal interesesBonificados;
	/**
	 * Defaults to false, so the acuerdo search is only flagged when a caller sets it.
	 */
	private boolean requiereBuscarAcuerdoActivo = false; 


	public BigDecimal getInteresesTrasladados() {
		return interesesTrasladados;
	}

	/**
	 * The value passed as interesesGenerados is stored as interesesTrasladados.
	 */
	public void setInteresesTrasladados(BigDecimal interesesGenerados) {
		this.interesesTrasladados = interesesGenerados;
	}

	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	/**
	 * Requiere buscar acuerdo activo. En base a esta bandera puede realizarse la invocacion a buscar acuerdo de facturacion
	 *
	 * @return true, if is requiere buscar acuerdo activo
	 */
	public boolean isRequiereBuscarAcuerdoActivo() {
		return requiereBuscarAcuerdoActivo;
	}

	/**
	 * Sets the requiere buscar acuerdo activo.
	 *
	 * @param requiereBuscarAcuerdoActivo the new requiere buscar acuerdo activo
	 */
	public void setRequiereBuscarAcuerdoActivo(boolean requiereBuscarAcuerdoActivo) {
		this.requiereBuscarAcuerdoActivo = requiereBuscarAcuerdoActivo;
	}
}
