package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvTalReciboPreImpresoSimplificado.
 */
@Entity
public class ShvTalReciboPreImpresoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvTalReciboPreImpresoSimplificado;

	public Long getIdShvTalReciboPreImpresoSimplificado() {
		return idShvTalReciboPreImpresoSimplificado;
	}

	public void setIdShvTalReciboPreImpresoSimplificado(Long idShvTalReciboPreImpresoSimplificado) {
		this.idShvTalReciboPreImpresoSimplificado = idShvTalReciboPreImpresoSimplificado;
	}
}
