/*
 * Maps the detail row that links one ShvWfTarea to a talonario by plain id. It is keyed by the
 * task's ID_TAREA and owns the one-to-one that ShvWfTarea.tareaTalonario maps by tarea.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_WF_TAREA_TALONARIO.
 */
@Entity
@Table(name = "SHV_WF_TAREA_TALONARIO")
public class ShvWfTareaTalonario extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No cascade is declared here, so saving this row alone does not save the task; the task has
	 * to exist first.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TAREA")
	private ShvWfTarea tarea;

	@Column(name = "ID_TALONARIO")
	private Long idTalonario;

	public ShvWfTarea getTarea() {
		return tarea;
	}

	public void setTarea(ShvWfTarea tarea) {
		this.tarea = tarea;
	}

	public Long getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(Long idTalonario) {
		this.idTalonario = idTalonario;
	}
}
