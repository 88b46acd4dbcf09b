/*
 * Maps one row of SHV_WF_WORKFLOW_ESTADO, holding an Estado value and its modification date,
 * attached to a ShvWfWorkflowSimplificado.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_WORKFLOW_ESTADO.
 */
@Entity
@Table(name = "SHV_WF_WORKFLOW_ESTADO")
public class ShvWfWorkflowEstadoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the caller; no generator is declared.
	 */
	@Id
	@Column(name = "ID_WORKFLOW_ESTADO")
	private Integer idWorkflowEstado;

	/**
	 * Lazy with no cascade. The workflow is fetched on first access, which needs an open
	 * persistence context, and saving this row never writes the workflow.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflowSimplificado workflow;

	/**
	 * Stores the Estado constant's name, so renaming a constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private Estado estado;

	/**
	 * The getter returns the stored Date instance itself, so mutating it changes this entity.
	 */
	@Column(name = "FECHA_MODIFICACION")
	private Date fechaModificacion;

	public Integer getIdWorkflowEstado() {
		return idWorkflowEstado;
	}

	public void setIdWorkflowEstado(Integer idWorkflowEstado) {
		this.idWorkflowEstado = idWorkflowEstado;
	}

	public ShvWfWorkflowSimplificado getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflowSimplificado workflow) {
		this.workflow = workflow;
	}

	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
}
