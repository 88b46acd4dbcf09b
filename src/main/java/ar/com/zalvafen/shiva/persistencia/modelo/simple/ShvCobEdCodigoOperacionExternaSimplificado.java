package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdCodigoOperacionExternaSimplificado.
 */
@Entity
public class ShvCobEdCodigoOperacionExternaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdCodigoOperacionExternaSimplificado;

	public Long getIdShvCobEdCodigoOperacionExternaSimplificado() {
		return idShvCobEdCodigoOperacionExternaSimplificado;
	}

	public void setIdShvCobEdCodigoOperacionExternaSimplificado(Long idShvCobEdCodigoOperacionExternaSimplificado) {
		this.idShvCobEdCodigoOperacionExternaSimplificado = idShvCobEdCodigoOperacionExternaSimplificado;
	}
}
