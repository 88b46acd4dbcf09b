/*
 * Stores one observation text written by a user about a workflow state history row, with its
 * author and creation time, in SHV_WF_HISTORIAL_OBS_HIST. Each instance points to exactly one
 * ShvWfWorkflowEstadoHist through a lazy many-to-one link. Its key is drawn from a database
 * sequence on insert.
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

@Entity
@Table(name = "SHV_WF_HISTORIAL_OBS_HIST")
public class ShvWfHistorialObservacionHist extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize = 1 makes the provider take one sequence value per insert, so ids follow the
	 * sequence one by one with no block of values reserved in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_HIST_OBS_HIST")
	@SequenceGenerator(name = "SEQ_SHV_WF_HIST_OBS_HIST", sequenceName = "SEQ_SHV_WF_HIST_OBS_HIST", allocationSize = 1)
	@Column(name = "ID_HISTORIAL_OBSERVACION_HIST")
	private Long idHistorialObservacionHist;

	@Column(name = "USUARIO")
	private String usuario;

	/**
	 * nullable = false means workflowEstadoHist must be set before persisting, or the insert is
	 * rejected. LAZY loads the linked row only on first access, and that access can fail once the
	 * persistence context is closed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW_ESTADO_HIST", nullable = false)
	private ShvWfWorkflowEstadoHist workflowEstadoHist;
	
	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "OBSERVACION")
	private String observacion;

	public Long getIdHistorialObservacionHist() {
		return idHistorialObservacionHist;
	}

	public void setIdHistorialObservacionHist(Long idHistorialObservacionHist) {
		this.idHistorialObservacionHist = idHistorialObservacionHist;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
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

	public ShvWfWorkflowEstadoHist getWorkflowEstadoHist() {
		return workflowEstadoHist;
	}

	public void setWorkflowEstadoHist(ShvWfWorkflowEstadoHist workflowEstadoHist) {
		this.workflowEstadoHist = workflowEstadoHist;
	}

	@Override
	public String toString() {
		// Leaves out workflowEstadoHist, so printing this object never touches the lazy link and
		// triggers no extra query.
		return "ShvWfHistorialObservacionHist [idHistorialObservacionHist=" + idHistorialObservacionHist + ", usuario="
				+ usuario + ", fechaCreacion=" + fechaCreacion + ", observacion=" + observacion + "]";
	}

}
