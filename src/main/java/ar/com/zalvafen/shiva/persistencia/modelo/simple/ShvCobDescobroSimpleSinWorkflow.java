package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroSimpleSinWorkflow.
 */
@Entity
public class ShvCobDescobroSimpleSinWorkflow extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroSimpleSinWorkflow;

	public Long getIdShvCobDescobroSimpleSinWorkflow() {
		return idShvCobDescobroSimpleSinWorkflow;
	}

	public void setIdShvCobDescobroSimpleSinWorkflow(Long idShvCobDescobroSimpleSinWorkflow) {
		this.idShvCobDescobroSimpleSinWorkflow = idShvCobDescobroSimpleSinWorkflow;
	}
}
