/*
 * Holds the search criteria for one support view, a rejected-cheque file id, a workflow Estado and
 * a collection operation id, on top of the shared Filtro fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

public class VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro extends Filtro {

	/**
	 * Fixed serialization version id, so a serialized copy keeps matching this class while its
	 * fields stay the same.
	 */
	private static final long serialVersionUID = 20170711L;
	
	private Long idLegajoChequeRechazado;
	/**
	 * Typed workflow state, unlike other filters in this package that keep the state as a String.
	 */
	private Estado estado;
	private Long idOperacionCobro;
	
	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}
	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}
	public Estado getEstado() {
		return estado;
	}
	public void setEstado(Estado estado) {
		this.estado = estado;
	}
	public Long getIdOperacionCobro() {
		return idOperacionCobro;
	}
	public void setIdOperacionCobro(Long idOperacionCobro) {
		this.idOperacionCobro = idOperacionCobro;
	}

}
