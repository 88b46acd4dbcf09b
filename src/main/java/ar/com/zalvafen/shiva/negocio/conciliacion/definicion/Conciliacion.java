/*
 * Groups the settings of one conciliation step: its id, number, sort order, type, state and the
 * list of CampoCoincidente fields it compares. It has no behaviour of its own.
 * ReglaConciliacionDto sorts lists of these by ordenConciliacion, so that field must be non-null
 * for any instance placed in such a list.
 */
package ar.com.zalvafen.shiva.negocio.conciliacion.definicion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoReglaConciliacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoConciliacionEnum;

import java.util.List;

public class Conciliacion {
		
	private Long idConciliacion;	
	private Long numeroConciliacion;
	private Long ordenConciliacion;
	private TipoConciliacionEnum tipoConciliacion;
	private EstadoReglaConciliacionEnum estado;
	
	// Campos por los cuales se realiza la conciliacion
	private List<CampoCoincidente> listaCamposCoincidentes;
	
	public Long getNumeroConciliacion() {
		return numeroConciliacion;
	}
	public void setNumeroConciliacion(Long numeroConciliacion) {
		this.numeroConciliacion = numeroConciliacion;
	}
	/**
	 * Read by the comparator in ReglaConciliacionDto.getListaConciliacionOrdenada; a null value
	 * there makes the sort throw NullPointerException.
	 */
	public Long getOrdenConciliacion() {
		return ordenConciliacion;
	}
	public void setOrdenConciliacion(Long ordenConciliacion) {
		this.ordenConciliacion = ordenConciliacion;
	}
	public TipoConciliacionEnum getTipoConciliacion() {
		return tipoConciliacion;
	}
	public void setTipoConciliacion(TipoConciliacionEnum tipoConciliacion) {
		this.tipoConciliacion = tipoConciliacion;
	}
	/**
	 * Returns the stored list itself, so changes made by the caller are seen here.
	 */
	public List<CampoCoincidente> getListaCamposCoincidentes() {
		return listaCamposCoincidentes;
	}
	public void setListaCamposCoincidentes(List<CampoCoincidente> listaCamposCoincidentes) {
		this.listaCamposCoincidentes = listaCamposCoincidentes;
	}
	public EstadoReglaConciliacionEnum getEstado() {
		return estado;
	}
	public void setEstado(EstadoReglaConciliacionEnum estado) {
		this.estado = estado;
	}
	public Long getIdConciliacion() {
		return idConciliacion;
	}
	public void setIdConciliacion(Long idConciliacion) {
		this.idConciliacion = idConciliacion;
	}
	
	
}
