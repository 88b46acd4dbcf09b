/*
 * Describes a rule as an id, a state, a value type and a list of Conciliacion steps. Callers get
 * the steps in execution order through getListaConciliacionOrdenada, which sorts the stored list
 * in place by each step's ordenConciliacion.
 */
package ar.com.zalvafen.shiva.negocio.conciliacion.definicion;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoReglaConciliacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReglaConciliacionDto extends DTO {

	private static final long serialVersionUID = 1L;
	
	private Long idRegla;
	private EstadoReglaConciliacionEnum estado;
	private TipoValorEnum tipoValor;
	private List<Conciliacion> listaConciliacion;
	
	public Long getIdRegla() {
		return idRegla;
	}
	public void setIdRegla(Long idRegla) {
		this.idRegla = idRegla;
	}
	public EstadoReglaConciliacionEnum getEstado() {
		return estado;
	}
	public void setEstado(EstadoReglaConciliacionEnum estado) {
		this.estado = estado;
	}	
	public TipoValorEnum getTipoValor() {
		return tipoValor;
	}
	public void setTipoValor(TipoValorEnum tipoValor) {
		this.tipoValor = tipoValor;
	}
	public void setListaConciliacion(List<Conciliacion> listaConciliacion) {
		this.listaConciliacion = listaConciliacion;		
	}
	public List<Conciliacion> getListaConciliacion() {
		return listaConciliacion;
	}
	/**
	 * Ordena la lista de conciliaciones por su orden de conciliacion y la devuelve
	 */
	public List<Conciliacion> getListaConciliacionOrdenada() {
		
		// Compares with Long.compareTo, ascending; a null orden in either element throws
		// NullPointerException.
		Comparator<Conciliacion> c = new Comparator<Conciliacion>() {			
			@Override
			public int compare(Conciliacion o1, Conciliacion o2) {				
				return o1.getOrdenConciliacion().compareTo(o2.getOrdenConciliacion());
			}
		};
		// Collections.sort is stable and mutates listaConciliacion itself, so later
		// getListaConciliacion calls also see the sorted order. For example, orders 3, 1, 2 become
		// 1, 2, 3, and two steps with order 2 keep their earlier relative positions. A null list
		// throws NullPointerException.
		Collections.sort(listaConciliacion, c);
		return listaConciliacion;
	}

}
