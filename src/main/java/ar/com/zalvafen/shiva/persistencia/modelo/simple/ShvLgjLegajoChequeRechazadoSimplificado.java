package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvLgjLegajoChequeRechazadoSimplificado.
 */
@Entity
public class ShvLgjLegajoChequeRechazadoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvLgjLegajoChequeRechazadoSimplificado;

	public Long getIdShvLgjLegajoChequeRechazadoSimplificado() {
		return idShvLgjLegajoChequeRechazadoSimplificado;
	}

	public void setIdShvLgjLegajoChequeRechazadoSimplificado(Long idShvLgjLegajoChequeRechazadoSimplificado) {
		this.idShvLgjLegajoChequeRechazadoSimplificado = idShvLgjLegajoChequeRechazadoSimplificado;
	}
}
