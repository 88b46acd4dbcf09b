package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalCompensacionSimplificado.
 */
@Entity
public class ShvTalCompensacionSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalCompensacionSimplificado;

	public Long getIdShvTalCompensacionSimplificado() {
		return idShvTalCompensacionSimplificado;
	}

	public void setIdShvTalCompensacionSimplificado(Long idShvTalCompensacionSimplificado) {
		this.idShvTalCompensacionSimplificado = idShvTalCompensacionSimplificado;
	}
}
