package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDocumentoSimplificado.
 */
@Entity
public class ShvCobDocumentoSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDocumentoSimplificado;

	public Long getIdShvCobDocumentoSimplificado() {
		return idShvCobDocumentoSimplificado;
	}

	public void setIdShvCobDocumentoSimplificado(Long idShvCobDocumentoSimplificado) {
		this.idShvCobDocumentoSimplificado = idShvCobDocumentoSimplificado;
	}
}
