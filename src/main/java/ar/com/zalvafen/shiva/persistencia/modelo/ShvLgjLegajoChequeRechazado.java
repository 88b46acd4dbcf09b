package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvLgjLegajoChequeRechazado.
 */
@Entity
public class ShvLgjLegajoChequeRechazado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvLgjLegajoChequeRechazado;

	public Long getIdShvLgjLegajoChequeRechazado() {
		return idShvLgjLegajoChequeRechazado;
	}

	public void setIdShvLgjLegajoChequeRechazado(Long idShvLgjLegajoChequeRechazado) {
		this.idShvLgjLegajoChequeRechazado = idShvLgjLegajoChequeRechazado;
	}
}
