/*
 * Task search filter that adds a workflow id, a task type and a task state to the base criteria,
 * the last two as enum values.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;

/**
 * Filtro de búsqueda de tarea.
 */
public class TareaFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so it can stay null; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer idWorkflow;
	private TipoTareaEnum tipoTarea;
	private TipoTareaEstadoEnum estadoTarea;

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

	public TipoTareaEstadoEnum getEstadoTarea() {
		return estadoTarea;
	}

	public void setEstadoTarea(TipoTareaEstadoEnum estadoTarea) {
		this.estadoTarea = estadoTarea;
	}
}
