/*
 * Embeddable composite key made of two references. Their foreign keys, ID_REGISTRO_AVC and
 * ID_ADJUNTO, together identify one row, so a document is linked to a given registro at most once.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvAvcRegistroAdjuntoPk.
 */
@Embeddable
public class ShvAvcRegistroAdjuntoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	/**
	 * PERSIST and MERGE cascade here, so a new adjunto is saved along with the row holding this
	 * key. Without REMOVE, deleting that row keeps the document. The registroAvc reference
	 * cascades nothing and must already exist.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_ADJUNTO")
	private ShvDocDocumentoAdjunto documentoAdjunto;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public ShvDocDocumentoAdjunto getDocumentoAdjunto() {
		return documentoAdjunto;
	}

	public void setDocumentoAdjunto(ShvDocDocumentoAdjunto documentoAdjunto) {
		this.documentoAdjunto = documentoAdjunto;
	}
}
