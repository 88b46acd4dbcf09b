package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfWorkflowMarca.
 */
@Entity
public class ShvWfWorkflowMarca extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfWorkflowMarca;

	public Long getIdShvWfWorkflowMarca() {
		return idShvWfWorkflowMarca;
	}

	public void setIdShvWfWorkflowMarca(Long idShvWfWorkflowMarca) {
		this.idShvWfWorkflowMarca = idShvWfWorkflowMarca;
	}
}
