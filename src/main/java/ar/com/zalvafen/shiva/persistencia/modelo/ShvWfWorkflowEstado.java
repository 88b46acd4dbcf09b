package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfWorkflowEstado.
 */
@Entity
public class ShvWfWorkflowEstado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfWorkflowEstado;

	public Long getIdShvWfWorkflowEstado() {
		return idShvWfWorkflowEstado;
	}

	public void setIdShvWfWorkflowEstado(Long idShvWfWorkflowEstado) {
		this.idShvWfWorkflowEstado = idShvWfWorkflowEstado;
	}
}
