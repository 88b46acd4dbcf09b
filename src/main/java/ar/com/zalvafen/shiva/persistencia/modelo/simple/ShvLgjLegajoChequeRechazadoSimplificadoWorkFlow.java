package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow.
 */
@Entity
public class ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;

	public Long getIdShvLgjLegajoChequeRechazadoSimplificadoWorkFlow() {
		return idShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;
	}

	public void setIdShvLgjLegajoChequeRechazadoSimplificadoWorkFlow(Long idShvLgjLegajoChequeRechazadoSimplificadoWorkFlow) {
		this.idShvLgjLegajoChequeRechazadoSimplificadoWorkFlow = idShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;
	}
}
