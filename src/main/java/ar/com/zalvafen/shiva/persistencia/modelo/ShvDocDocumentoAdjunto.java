package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvDocDocumentoAdjunto.
 */
@Entity
public class ShvDocDocumentoAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvDocDocumentoAdjunto;

	public Long getIdShvDocDocumentoAdjunto() {
		return idShvDocDocumentoAdjunto;
	}

	public void setIdShvDocDocumentoAdjunto(Long idShvDocDocumentoAdjunto) {
		this.idShvDocDocumentoAdjunto = idShvDocDocumentoAdjunto;
	}
}
