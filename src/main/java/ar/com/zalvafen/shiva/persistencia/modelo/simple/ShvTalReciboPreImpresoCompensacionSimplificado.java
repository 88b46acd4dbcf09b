package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalReciboPreImpresoCompensacionSimplificado.
 */
@Entity
public class ShvTalReciboPreImpresoCompensacionSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalReciboPreImpresoCompensacionSimplificado;

	public Long getIdShvTalReciboPreImpresoCompensacionSimplificado() {
		return idShvTalReciboPreImpresoCompensacionSimplificado;
	}

	public void setIdShvTalReciboPreImpresoCompensacionSimplificado(Long idShvTalReciboPreImpresoCompensacionSimplificado) {
		this.idShvTalReciboPreImpresoCompensacionSimplificado = idShvTalReciboPreImpresoCompensacionSimplificado;
	}
}
