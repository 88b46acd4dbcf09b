/*
 * Holds one pending cobro as read for the imputation batch: its ids, its transaction count, its
 * workflow state, its last processing time and whether it includes a manual application. It has
 * getters and setters only.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

/**
 * Cobro pendiente de procesar por el batch de imputacion.
 */
public class ResultadoBusquedaCobrosPendientes {

	private Long idCobro;
	private Long idOperacion;
	/**
	 * This is a boxed Integer, so it may be null when no count was loaded; unboxing a null would
	 * throw.
	 */
	private Integer cantidadTransacciones;
	/**
	 * This is the workflow Estado type rather than a string, so values outside that enum cannot be
	 * stored here.
	 */
	private Estado estadoCobro;
	/**
	 * The date is stored as text, so its format and any parsing depend on whoever fills this bean.
	 */
	private String fechaUltimoProcesamiento;
	/**
	 * SiNoEnum is used instead of boolean, and it may also be null when unset.
	 */
	private SiNoEnum contieneAplicacionManual;

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getCantidadTransacciones() {
		return cantidadTransacciones;
	}

	public void setCantidadTransacciones(Integer cantidadTransacciones) {
		this.cantidadTransacciones = cantidadTransacciones;
	}

	public Estado getEstadoCobro() {
		return estadoCobro;
	}

	public void setEstadoCobro(Estado estadoCobro) {
		this.estadoCobro = estadoCobro;
	}

	public String getFechaUltimoProcesamiento() {
		return fechaUltimoProcesamiento;
	}

	public void setFechaUltimoProcesamiento(String fechaUltimoProcesamiento) {
		this.fechaUltimoProcesamiento = fechaUltimoProcesamiento;
	}

	public SiNoEnum getContieneAplicacionManual() {
		return contieneAplicacionManual;
	}

	public void setContieneAplicacionManual(SiNoEnum contieneAplicacionManual) {
		this.contieneAplicacionManual = contieneAplicacionManual;
	}
}
