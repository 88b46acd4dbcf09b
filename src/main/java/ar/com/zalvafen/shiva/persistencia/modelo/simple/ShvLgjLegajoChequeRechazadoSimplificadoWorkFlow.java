/*
 * Maps SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO again, exposing only the id and the workflow association,
 * for code that needs the workflow without the other columns.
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
 * Entidad de la tabla SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO.
 */
@Entity
@Table(name = "SHV_LGJ_LEGAJO_CHEQUE_RCHAZADO")
public class ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_LEGAJO_CHEQUE_RECHAZADO")
	private Long idLegajoChequeRechazado;

	/**
	 * Loaded eagerly with the legajo. Merge and detach cascade to the workflow but persist does
	 * not, so a workflow set here must already exist when this entity is persisted.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	public Long getIdLegajoChequeRechazado() {
		return idLegajoChequeRechazado;
	}

	public void setIdLegajoChequeRechazado(Long idLegajoChequeRechazado) {
		this.idLegajoChequeRechazado = idLegajoChequeRechazado;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}
}
