package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroCodigoOperacionExternaSimplificado.
 */
@Entity
public class ShvCobDescobroCodigoOperacionExternaSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroCodigoOperacionExternaSimplificado;

	public Long getIdShvCobDescobroCodigoOperacionExternaSimplificado() {
		return idShvCobDescobroCodigoOperacionExternaSimplificado;
	}

	public void setIdShvCobDescobroCodigoOperacionExternaSimplificado(Long idShvCobDescobroCodigoOperacionExternaSimplificado) {
		this.idShvCobDescobroCodigoOperacionExternaSimplificado = idShvCobDescobroCodigoOperacionExternaSimplificado;
	}
}
