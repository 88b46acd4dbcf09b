package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaSimplificado.
 */
@Entity
public class ShvWfTareaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaSimplificado;

	public Long getIdShvWfTareaSimplificado() {
		return idShvWfTareaSimplificado;
	}

	public void setIdShvWfTareaSimplificado(Long idShvWfTareaSimplificado) {
		this.idShvWfTareaSimplificado = idShvWfTareaSimplificado;
	}
}
