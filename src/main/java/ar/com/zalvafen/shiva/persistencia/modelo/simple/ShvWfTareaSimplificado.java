/*
 * Maps SHV_WF_TAREA as flat columns (the id, the owning workflow id and three enum-typed fields)
 * with no associations, so a load reads only this table.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_TAREA.
 */
@Entity
@Table(name = "SHV_WF_TAREA")
public class ShvWfTareaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated; the caller supplies it.
	 */
	@Id
	@Column(name = "ID_TAREA")
	private Long idTarea;

	/**
	 * Kept as a plain Integer rather than a ShvWfWorkflow reference, so the workflow is never
	 * joined or loaded through this entity.
	 */
	@Column(name = "ID_WORKFLOW")
	private Integer idWorkflow;

	/**
	 * This and the two enum columns below are stored by constant name. Renaming a constant breaks
	 * existing rows, and a stored value that matches no constant fails on load.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_TAREA")
	private TipoTareaEnum tipoTarea;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private TipoTareaEstadoEnum estado;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_ACCION")
	private TipoAccionEnum tipoAccion;

	public Long getIdTarea() {
		return idTarea;
	}

	public void setIdTarea(Long idTarea) {
		this.idTarea = idTarea;
	}

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public TipoTareaEnum getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(TipoTareaEnum tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public TipoTareaEstadoEnum getEstado() {
		return estado;
	}

	public void setEstado(TipoTareaEstadoEnum estado) {
		this.estado = estado;
	}

	public TipoAccionEnum getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(TipoAccionEnum tipoAccion) {
		this.tipoAccion = tipoAccion;
	}
}
