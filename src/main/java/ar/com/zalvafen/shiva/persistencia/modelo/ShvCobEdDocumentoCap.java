package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvCobEdDocumentoCap.
 */
@Entity
public class ShvCobEdDocumentoCap extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvCobEdDocumentoCap;

	public Long getIdShvCobEdDocumentoCap() {
		return idShvCobEdDocumentoCap;
	}

	public void setIdShvCobEdDocumentoCap(Long idShvCobEdDocumentoCap) {
		this.idShvCobEdDocumentoCap = idShvCobEdDocumentoCap;
	}
}
