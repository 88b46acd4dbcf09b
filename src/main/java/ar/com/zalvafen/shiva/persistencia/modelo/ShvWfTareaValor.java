/*
 * Maps the detail row that links one ShvWfTarea to a valor by a plain ID_VALOR number. It is keyed
 * by the task's ID_TAREA and owns the link that ShvWfTarea.tareaValor maps by tarea.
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
 * Entidad de la tabla SHV_WF_TAREA_VALOR.
 */
@Entity
@Table(name = "SHV_WF_TAREA_VALOR")
public class ShvWfTareaValor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TAREA")
	private ShvWfTarea tarea;

	/**
	 * A bare number rather than a ShvValValor relation, so no valor is loaded and its existence is
	 * not checked here.
	 */
	@Column(name = "ID_VALOR")
	private Long idValor;

	public ShvWfTarea getTarea() {
		return tarea;
	}

	public void setTarea(ShvWfTarea tarea) {
		this.tarea = tarea;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}
}
