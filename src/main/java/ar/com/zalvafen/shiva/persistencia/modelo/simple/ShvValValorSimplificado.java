package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvValValorSimplificado.
 */
@Entity
public class ShvValValorSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvValValorSimplificado;

	public Long getIdShvValValorSimplificado() {
		return idShvValValorSimplificado;
	}

	public void setIdShvValValorSimplificado(Long idShvValValorSimplificado) {
		this.idShvValValorSimplificado = idShvValValorSimplificado;
	}
}
