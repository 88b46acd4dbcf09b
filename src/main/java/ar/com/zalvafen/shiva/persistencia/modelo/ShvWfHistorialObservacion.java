/*
 * Maps one observation entry: who wrote it, when, its text, and the ShvWfWorkflowEstado it belongs
 * to. Its own id is drawn from a database sequence. Entries point to their estado, but
 * ShvWfWorkflowEstado declares no collection of them, so reaching them from an estado requires a
 * query on ID_WORKFLOW_ESTADO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_HISTORIAL_OBSERVACION.
 */
@Entity
@Table(name = "SHV_WF_HISTORIAL_OBSERVACION")
public class ShvWfHistorialObservacion extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * An allocationSize of 1 makes each insert take the next sequence value directly, with no
	 * block of ids cached in memory. The database sequence has to increment by 1 for the ids to
	 * match.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_HISTORIAL_OBS")
	@SequenceGenerator(name = "SEQ_SHV_WF_HISTORIAL_OBS", sequenceName = "SEQ_SHV_WF_HISTORIAL_OBS", allocationSize = 1)
	@Column(name = "ID_HISTORIAL_OBSERVACION")
	private Long idHistorialObservacion;

	@Column(name = "USUARIO")
	private String usuario;

	/**
	 * Marked lazy, so the estado may be loaded only on first access, which then needs an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW_ESTADO")
	private ShvWfWorkflowEstado workflowEstado;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "OBSERVACION")
	private String observacion;

	public Long getIdHistorialObservacion() {
		return idHistorialObservacion;
	}

	public void setIdHistorialObservacion(Long idHistorialObservacion) {
		this.idHistorialObservacion = idHistorialObservacion;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public ShvWfWorkflowEstado getWorkflowEstado() {
		return workflowEstado;
	}

	public void setWorkflowEstado(ShvWfWorkflowEstado workflowEstado) {
		this.workflowEstado = workflowEstado;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
}
