/*
 * One mark set on a workflow, stored in SHV_WF_WORKFLOW_MARCA with the user and time of creation.
 * A mark can point to a current state row through ID_WORKFLOW_ESTADO and to a history row through
 * ID_WORKFLOW_ESTADO_HIST, and both parents load lazily. The second link is the owning side of
 * ShvWfWorkflowEstadoHist.workflowMarcas, so this field, not that set, decides which history row
 * the mark belongs to in the database.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;

import java.util.Date;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_WORKFLOW_MARCA.
 */
@Entity
@Table(name = "SHV_WF_WORKFLOW_MARCA")
public class ShvWfWorkflowMarca extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Like the history key, drawn one value per insert from its own sequence.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_WF_WORKFLOW_MARCA")
	@SequenceGenerator(name = "SEQ_SHV_WF_WORKFLOW_MARCA", sequenceName = "SEQ_SHV_WF_WORKFLOW_MARCA", allocationSize = 1)
	@Column(name = "ID_WORKFLOW_MARCA")
	private Integer idWorkflowMarca;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW_ESTADO")
	private ShvWfWorkflowEstado workflowEstado;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_WORKFLOW_ESTADO_HIST")
	private ShvWfWorkflowEstadoHist workflowEstadoHist;

	/**
	 * Kept as the MarcaEnum constant name in a column called ID_MARCA, so the column holds text,
	 * not a number.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ID_MARCA")
	private MarcaEnum marca;

	@Column(name = "FECHA_CREACION")
	private Date fechaCreacion;

	@Column(name = "USUARIO_CREACION")
	private String usuarioCreacion;

	public Integer getIdWorkflowMarca() {
		return idWorkflowMarca;
	}

	public void setIdWorkflowMarca(Integer idWorkflowMarca) {
		this.idWorkflowMarca = idWorkflowMarca;
	}

	public ShvWfWorkflowEstado getWorkflowEstado() {
		return workflowEstado;
	}

	public void setWorkflowEstado(ShvWfWorkflowEstado workflowEstado) {
		this.workflowEstado = workflowEstado;
	}

	public ShvWfWorkflowEstadoHist getWorkflowEstadoHist() {
		return workflowEstadoHist;
	}

	/**
	 * Set this before persisting or merging the mark through the history row's cascade, or its
	 * foreign key column stays empty.
	 */
	public void setWorkflowEstadoHist(ShvWfWorkflowEstadoHist workflowEstadoHist) {
		this.workflowEstadoHist = workflowEstadoHist;
	}

	public MarcaEnum getMarca() {
		return marca;
	}

	public void setMarca(MarcaEnum marca) {
		this.marca = marca;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
}
