/*
 * Maps SHV_TAL_RECIBO_PREIMPRESO with numeroRecibo, the talonario id and the workflow.
 * ShvTalReciboPreImpresoCompensacionSimplificado maps the same table with its compensaciones
 * instead.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TAL_RECIBO_PREIMPRESO.
 */
@Entity
@Table(name = "SHV_TAL_RECIBO_PREIMPRESO")
public class ShvTalReciboPreImpresoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated, so the caller sets it before persisting.
	 */
	@Id
	@Column(name = "ID_RECIBO_PREIMPRESO")
	private Integer idReciboPreImpreso;

	@Column(name = "NUMERO_RECIBO")
	private String numeroRecibo;

	/**
	 * A bare id rather than an association, so this entity neither loads nor checks the talonario
	 * row.
	 */
	@Column(name = "ID_TALONARIO")
	private Integer idTalonario;

	/**
	 * Eager, with merge and detach cascading. Persist does not cascade, so the workflow must
	 * already be stored when a new recibo is persisted.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	public Integer getIdReciboPreImpreso() {
		return idReciboPreImpreso;
	}

	public void setIdReciboPreImpreso(Integer idReciboPreImpreso) {
		this.idReciboPreImpreso = idReciboPreImpreso;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public Integer getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(Integer idTalonario) {
		this.idTalonario = idTalonario;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}
}
