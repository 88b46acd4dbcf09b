package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvDocDocumentoAdjuntoBck.
 */
@Entity
public class ShvDocDocumentoAdjuntoBck extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvDocDocumentoAdjuntoBck;

	public Long getIdShvDocDocumentoAdjuntoBck() {
		return idShvDocDocumentoAdjuntoBck;
	}

	public void setIdShvDocDocumentoAdjuntoBck(Long idShvDocDocumentoAdjuntoBck) {
		this.idShvDocDocumentoAdjuntoBck = idShvDocDocumentoAdjuntoBck;
	}
}
