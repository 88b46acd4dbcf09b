/*
 * Records one past state of a workflow as a row in SHV_WF_WORKFLOW_ESTADO_HIST, with who changed
 * it, when, and a text of the modified data, plus the marks attached to that snapshot. Each row
 * points to its parent ShvWfWorkflow lazily, while its ShvWfWorkflowMarca children load eagerly
 * with it. The link to the marks is owned by ShvWfWorkflowMarca.workflowEstadoHist, so a mark
 * joins this history row in the database only when that field is set on the mark.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_WORKFLOW_ESTADO_HIST.
 */
@Entity
@Table(name = "SHV_WF_WORKFLOW_ESTADO_HIST")
public class ShvWfWorkflowEstadoHist extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the database sequence of the same name, and allocationSize 1 makes each
	 * insert draw its own sequence value, so ids follow the sequence one for one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_WORKFLOW_ESTADO_HIST")
	@SequenceGenerator(name = "SEQ_SHV_WF_WORKFLOW_ESTADO_HIST", sequenceName = "SEQ_SHV_WF_WORKFLOW_ESTADO_HIST", allocationSize = 1)
	@Column(name = "ID_WORKFLOW_ESTADO_HIST")
	private Integer idWorkflowEstadoHist;

	/**
	 * Lazy, so reading the workflow after the persistence context has closed can fail unless it
	 * was loaded beforehand.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * Stored as the enum constant name, so renaming a constant of Estado leaves existing rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private Estado estado;

	@Column(name = "FECHA_MODIFICACION")
	private Date fechaModificacion;

	@Column(name = "USUARIO_MODIFICACION")
	private String usuarioModificacion;

	@Column(name = "DATOS_MODIFICADOS")
	private String datosModificados;

	/**
	 * Persist and merge cascade to the marks but removal does not, so deleting a history row
	 * leaves its marks to be handled separately.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "workflowEstadoHist")
	private Set<ShvWfWorkflowMarca> workflowMarcas = new HashSet<ShvWfWorkflowMarca>();

	public Integer getIdWorkflowEstadoHist() {
		return idWorkflowEstadoHist;
	}

	public void setIdWorkflowEstadoHist(Integer idWorkflowEstadoHist) {
		this.idWorkflowEstadoHist = idWorkflowEstadoHist;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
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

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public String getDatosModificados() {
		return datosModificados;
	}

	public void setDatosModificados(String datosModificados) {
		this.datosModificados = datosModificados;
	}

	public Set<ShvWfWorkflowMarca> getWorkflowMarcas() {
		return workflowMarcas;
	}

	public void setWorkflowMarcas(Set<ShvWfWorkflowMarca> workflowMarcas) {
		this.workflowMarcas = workflowMarcas;
	}
}
