/*
 * Extends the descobro simulation result with five extra values for a counter-charge: the system
 * and legacy client it targets, the agreement number, that agreement's billing state, and the
 * state of the generated charge. Each value is a plain field with a getter and setter, starts null
 * and is stored exactly as passed, so none is derived from inherited data and callers set them
 * independently.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

/**
 * Clase DTO con la informacion generada para informar sobre un descobro,
 * incluyendo datos de acuerdo de facturación para cargo generado
 * 
 *
 */
public class ResultadoSimulacionDescobroCargoGenerado extends ResultadoSimulacionDescobro {

	/** Sistema Contracargo */
	private SistemaEnum sistemaCcontracargo;
	
	/** ID Cliente Legado Contracargo */
	private Long idClienteLegadoContracargo;
	
	/** Acuerdo Contracargo */
	private Long acuerdoContracargo;
	
	/** Estado Acuerdo Contracargo */
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo;
	
	/** Estado cargo generado */
	private EstadoCargoGeneradoEnum estadoCargoGenerado;

	
	/**
	 * Null until set; it is held apart from estadoAcuerdoContracargo, so the charge state and the
	 * agreement state can differ.
	 */
	public EstadoCargoGeneradoEnum getEstadoCargoGenerado() {
		return estadoCargoGenerado;
	}

	public void setEstadoCargoGenerado(EstadoCargoGeneradoEnum estadoCargoGenerado) {
		this.estadoCargoGenerado = estadoCargoGenerado;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoContracargo() {
		return estadoAcuerdoContracargo;
	}

	public void setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo) {
		this.estadoAcuerdoContracargo = estadoAcuerdoContracargo;
	}

	/**
	 * Nothing checks that this client id matches acuerdoContracargo or sistemaCcontracargo;
	 * callers keep the three aligned.
	 */
	public Long getIdClienteLegadoContracargo() {
		return idClienteLegadoContracargo;
	}

	public void setIdClienteLegadoContracargo(Long idClienteLegadoContracargo) {
		this.idClienteLegadoContracargo = idClienteLegadoContracargo;
	}

	public Long getAcuerdoContracargo() {
		return acuerdoContracargo;
	}

	public void setAcuerdoContracargo(Long acuerdoContracargo) {
		this.acuerdoContracargo = acuerdoContracargo;
	}

	/**
	 * Following JavaBeans naming, the property these accessors expose is sistemaCcontracargo, with
	 * the doubled c.
	 */
	public SistemaEnum getSistemaCcontracargo() {
		return sistemaCcontracargo;
	}

	public void setSistemaCcontracargo(SistemaEnum sistemaCcontracargo) {
		this.sistemaCcontracargo = sistemaCcontracargo;
	}

}
