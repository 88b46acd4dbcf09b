package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCobroSimplificado.
 */
@Entity
public class ShvCobEdCobroSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCobroSimplificado;

	public Long getIdShvCobEdCobroSimplificado() {
		return idShvCobEdCobroSimplificado;
	}

	public void setIdShvCobEdCobroSimplificado(Long idShvCobEdCobroSimplificado) {
		this.idShvCobEdCobroSimplificado = idShvCobEdCobroSimplificado;
	}
}
