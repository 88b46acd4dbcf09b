/*
 * Maps the detail row that links one ShvWfTarea to a valor por reversión by plain id. It is keyed
 * by the task's ID_TAREA and owns the one-to-one that ShvWfTarea.tareaValorPorReversion maps by
 * tarea.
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
 * Entidad de la tabla SHV_WF_TAREA_VALOR_REVERSION.
 */
@Entity
@Table(name = "SHV_WF_TAREA_VALOR_REVERSION")
public class ShvWfTareaValorReversion extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TAREA")
	private ShvWfTarea tarea;

	/**
	 * Stored as a bare number in its own column, ID_VALOR_POR_REVERSION, separate from the
	 * ID_VALOR used by ShvWfTareaValor.
	 */
	@Column(name = "ID_VALOR_POR_REVERSION")
	private Long idValorPorReversion;

	public ShvWfTarea getTarea() {
		return tarea;
	}

	public void setTarea(ShvWfTarea tarea) {
		this.tarea = tarea;
	}

	public Long getIdValorPorReversion() {
		return idValorPorReversion;
	}

	public void setIdValorPorReversion(Long idValorPorReversion) {
		this.idValorPorReversion = idValorPorReversion;
	}
}
