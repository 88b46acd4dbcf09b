package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCobroSimplificadoConWorkflow.
 */
@Entity
public class ShvCobEdCobroSimplificadoConWorkflow extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCobroSimplificadoConWorkflow;

	public Long getIdShvCobEdCobroSimplificadoConWorkflow() {
		return idShvCobEdCobroSimplificadoConWorkflow;
	}

	public void setIdShvCobEdCobroSimplificadoConWorkflow(Long idShvCobEdCobroSimplificadoConWorkflow) {
		this.idShvCobEdCobroSimplificadoConWorkflow = idShvCobEdCobroSimplificadoConWorkflow;
	}
}
