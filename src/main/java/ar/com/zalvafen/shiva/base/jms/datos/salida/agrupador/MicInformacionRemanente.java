/*
 * Holds the code and description of a MIC remnant type.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;

/**
 * Tipo de un remanente MIC.
 */
public class MicInformacionRemanente extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * This is Integer, so a missing code stays null rather than zero. The description is set
	 * separately and is not derived from the code.
	 */
	private Integer codigoTipoRemanente;
	private String descripcionTipoRemanente;

	public Integer getCodigoTipoRemanente() {
		return codigoTipoRemanente;
	}

	public void setCodigoTipoRemanente(Integer codigoTipoRemanente) {
		this.codigoTipoRemanente = codigoTipoRemanente;
	}

	public String getDescripcionTipoRemanente() {
		return descripcionTipoRemanente;
	}

	public void setDescripcionTipoRemanente(String descripcionTipoRemanente) {
		this.descripcionTipoRemanente = descripcionTipoRemanente;
	}
}
