/*
 * Maps a workflow row of SHV_WF_WORKFLOW together with its eagerly loaded set of state records.
 * Three shortcut getters expose the date, the state and the record of one element of that set.
 * Each of them reads the first element yielded by the set's iterator, so at least one state must
 * be loaded. Two transient fields carry who modified the workflow and what changed, and they are
 * never stored.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "SHV_WF_WORKFLOW")
public class ShvWfWorkflowSimplificado extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each insert take exactly one value from SEQ_SHV_WF_WORKFLOW, so ids
	 * are not reserved in blocks.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_WORKFLOW")
	@SequenceGenerator(name = "SEQ_SHV_WF_WORKFLOW", sequenceName = "SEQ_SHV_WF_WORKFLOW", allocationSize = 1)
	@Column(name = "ID_WORKFLOW", nullable = false)
	private Integer idWorkflow;

	/**
	 * Stored by constant name, so renaming a TipoWorkflow constant breaks existing rows, while
	 * reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_WORKFLOW", nullable = false)
	private TipoWorkflow tipoWorkflow;

	/**
	 * The state entity's workflow field owns the foreign key, so an added state must point back to
	 * this workflow. Persist and merge cascade to the states.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, mappedBy = "workflow")
	private Set<ShvWfWorkflowEstadoSimplificado> shvWfWorkflowEstado = new HashSet<ShvWfWorkflowEstadoSimplificado>(0);

	/* Campos transitorios */

	@Transient
	private String usuarioModificacion;

	@Transient
	private String datosModificados;

	/**
	 * With an empty set, iterator().next() throws NoSuchElementException; the same holds for the
	 * two getters below.
	 */
	public Date getFechaUltimaModificacion() {
		return shvWfWorkflowEstado.iterator().next().getFechaModificacion();
	}

	public Estado getEstado() {
		return shvWfWorkflowEstado.iterator().next().getEstado();
	}

	public ShvWfWorkflowEstadoSimplificado getWorkflowEstado() {
		return shvWfWorkflowEstado.iterator().next();
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public TipoWorkflow getTipoWorkflow() {
		return tipoWorkflow;
	}

	public void setTipoWorkflow(TipoWorkflow tipoWorkflow) {
		this.tipoWorkflow = tipoWorkflow;
	}

	public Set<ShvWfWorkflowEstadoSimplificado> getShvWfWorkflowEstado() {
		return shvWfWorkflowEstado;
	}

	public void setShvWfWorkflowEstado(Set<ShvWfWorkflowEstadoSimplificado> shvWfWorkflowEstado) {
		this.shvWfWorkflowEstado = shvWfWorkflowEstado;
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
}
