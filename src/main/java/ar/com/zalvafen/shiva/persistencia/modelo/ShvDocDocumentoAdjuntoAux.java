package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvDocDocumentoAdjuntoAux.
 */
@Entity
public class ShvDocDocumentoAdjuntoAux extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvDocDocumentoAdjuntoAux;

	public Long getIdShvDocDocumentoAdjuntoAux() {
		return idShvDocDocumentoAdjuntoAux;
	}

	public void setIdShvDocDocumentoAdjuntoAux(Long idShvDocDocumentoAdjuntoAux) {
		this.idShvDocDocumentoAdjuntoAux = idShvDocDocumentoAdjuntoAux;
	}
}
