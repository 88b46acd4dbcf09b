package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.math.BigDecimal;

/**
 * ResultadoSimulacionApropiacionFacturaMic
 */
public class ResultadoSimulacionApropiacionFacturaMic extends ResultadoSimulacion {

	

	/**
	 * Número de Referencia Mic
	 */
	private String numeroReferenciaMic;

	/**
	 * Intereses Trasladados
	 */
	private BigDecimal interesesTrasladados;

	/**
	 * Intereses Bonificados
	 */
	private BigDecimal interesesBonificados;

	/**
	 * Migrado De Deimos
	 */
	private SiNoEnum migradoDeimos = SiNoEnum.NO;

	/**
	 * Defaults to false and is only changed through setRequiereBuscarAcuerdoActivo.
	 */
	private boolean requiereBuscarAcuerdoActivo = false;

	/**
	 * Get de NumeroReferenciaMic
	 * @return
	 */
	public String getNumeroReferenciaMic() {
		// This class holds numeroReferenciaMic but does not override
		// getIdBusquedaRespuestaCobrador. Its search key is therefore the inherited null, not the
		// "NC"-prefixed key used by the Deimos document result.
		return numeroReferenciaMic;
	}

	/**
	 * Set de NumeroReferenciaMic
	 * @param numeroReferenciaMic
	 */
	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	/**
	 * Get de InteresesTrasladados
	 * @return
	 */
	public BigDecimal getInteresesTrasladados() {
		return interesesTrasladados;
	}

	/**
	 * Set de InteresesTrasladados
	 * @param interesesTrasladados
	 */
	public void setInteresesTrasladados(BigDecimal interesesTrasladados) {
		this.interesesTrasladados = interesesTrasladados;
	}

	/**
	 * Get de InteresesBonificados
	 * @return
	 */
	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	/**
	 * Set de InteresesBonificados
	 * @param interesesBonificados
	 */
	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	/**
	 * Get de MigradoDeimos
	 * @return
	 */
	public SiNoEnum getMigradoDeimos() {
		// Starts as SiNoEnum.NO rather than null.
		return migradoDeimos;
	}

	/**
	 * Set de MigradoDeimos
	 * @param migradoDeimos
	 */
	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
	}

	/**
	 * Set Requiere Buscar acuerdo de facturación activo
	 * @param requiereBuscarAcuerdoActivo
	 */
	public void setRequiereBuscarAcuerdoActivo(boolean requiereBuscarAcuerdoActivo) {
		this.requiereBuscarAcuerdoActivo = requiereBuscarAcuerdoActivo;
	}

	/**
	 * Get Requiere Buscar acuerdo de facturación activo
	 */
	public boolean isRequiereBuscarAcuerdoActivo() {
		return requiereBuscarAcuerdoActivo;
	}

}
