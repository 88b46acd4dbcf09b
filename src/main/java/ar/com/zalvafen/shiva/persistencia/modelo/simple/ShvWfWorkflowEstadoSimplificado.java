package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfWorkflowEstadoSimplificado.
 */
@Entity
public class ShvWfWorkflowEstadoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfWorkflowEstadoSimplificado;

	public Long getIdShvWfWorkflowEstadoSimplificado() {
		return idShvWfWorkflowEstadoSimplificado;
	}

	public void setIdShvWfWorkflowEstadoSimplificado(Long idShvWfWorkflowEstadoSimplificado) {
		this.idShvWfWorkflowEstadoSimplificado = idShvWfWorkflowEstadoSimplificado;
	}
}
