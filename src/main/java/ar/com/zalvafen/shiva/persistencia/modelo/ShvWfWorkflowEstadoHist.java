package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfWorkflowEstadoHist.
 */
@Entity
public class ShvWfWorkflowEstadoHist extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfWorkflowEstadoHist;

	public Long getIdShvWfWorkflowEstadoHist() {
		return idShvWfWorkflowEstadoHist;
	}

	public void setIdShvWfWorkflowEstadoHist(Long idShvWfWorkflowEstadoHist) {
		this.idShvWfWorkflowEstadoHist = idShvWfWorkflowEstadoHist;
	}
}
