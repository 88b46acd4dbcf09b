/*
 * Embeddable key for a descobro attachment, made of the descobro, the attached document and the
 * reason it was attached. Both references load eagerly with the key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

/**
 * Clave de un adjunto de un descobro.
 */
@Embeddable
public class ShvCobDescobroAdjuntoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_DESCOBRO")
	private ShvCobDescobro descobro;

	/**
	 * PERSIST and MERGE cascade, so saving the attachment row also saves a new or changed
	 * document. REMOVE does not cascade, so deleting the row leaves the document in place.
	 */
	@OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_ADJUNTO")
	private ShvDocDocumentoAdjunto documentoAdjunto;

	/**
	 * The reason is part of the key and is stored by enum name, so two rows that differ only in
	 * motivoAdjunto have distinct keys.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MOTIVO_ADJUNTO")
	private MotivoAdjuntoEnum motivoAdjunto;

	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	public ShvDocDocumentoAdjunto getDocumentoAdjunto() {
		return documentoAdjunto;
	}

	public void setDocumentoAdjunto(ShvDocDocumentoAdjunto documentoAdjunto) {
		this.documentoAdjunto = documentoAdjunto;
	}

	public MotivoAdjuntoEnum getMotivoAdjunto() {
		return motivoAdjunto;
	}

	public void setMotivoAdjunto(MotivoAdjuntoEnum motivoAdjunto) {
		this.motivoAdjunto = motivoAdjunto;
	}
}
