/*
 * Maps a row holding only an attachment id and its file bytes, using the same ID_ADJUNTO and
 * ARCHIVO_ADJUNTO column names as the main attachment entity.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_DOC_DOCUMENTO_ADJUNTO_AUX.
 */
@Entity
@Table(name = "SHV_DOC_DOCUMENTO_ADJUNTO_AUX")
public class ShvDocDocumentoAdjuntoAux extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no generator, so the caller sets the id before persisting.
	 */
	@Id
	@Column(name = "ID_ADJUNTO")
	private Long idValorAdjunto;

	@Lob
	@Column(name = "ARCHIVO_ADJUNTO")
	private byte[] archivoAdjunto;

	public Long getIdValorAdjunto() {
		return idValorAdjunto;
	}

	public void setIdValorAdjunto(Long idValorAdjunto) {
		this.idValorAdjunto = idValorAdjunto;
	}

	public byte[] getArchivoAdjunto() {
		return archivoAdjunto;
	}

	public void setArchivoAdjunto(byte[] archivoAdjunto) {
		this.archivoAdjunto = archivoAdjunto;
	}
}
