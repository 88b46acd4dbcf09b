package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobDescobroDocumentoRelacionado.
 */
@Entity
public class ShvCobDescobroDocumentoRelacionado extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobDescobroDocumentoRelacionado;

	public Long getIdShvCobDescobroDocumentoRelacionado() {
		return idShvCobDescobroDocumentoRelacionado;
	}

	public void setIdShvCobDescobroDocumentoRelacionado(Long idShvCobDescobroDocumentoRelacionado) {
		this.idShvCobDescobroDocumentoRelacionado = idShvCobDescobroDocumentoRelacionado;
	}
}
