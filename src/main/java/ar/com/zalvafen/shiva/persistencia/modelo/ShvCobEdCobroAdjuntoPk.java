/*
 * Embeddable composite key for a cobro's attachment. It combines the cobro id, the attached
 * document reached through a one-to-one join, and the reason for attaching it. Because the reason
 * is part of the key, the same cobro and document can appear once for each distinct reason.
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
import javax.persistence.OneToOne;

@Embeddable
public class ShvCobEdCobroAdjuntoPk implements Serializable {

	private static final long serialVersionUID = -1L;

	@Column(name="ID_COBRO")
	private Long idCobro;

	/**
	 * The document entity is eagerly loaded with the key, and detach, merge and persist cascade to
	 * it; remove does not.
	 */
	@OneToOne( cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_ADJUNTO", referencedColumnName="ID_ADJUNTO")
	private ShvDocDocumentoAdjunto documentoAdjunto;

	/**
	 * The reason is stored as the MotivoAdjuntoEnum constant name, and since it is part of the key
	 * it also identifies the row.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="MOTIVO_ADJUNTO")
    private MotivoAdjuntoEnum motivoAdjunto;

	public ShvDocDocumentoAdjunto getDocumentoAdjunto() {
		return documentoAdjunto;
	}

	public void setDocumentoAdjunto(ShvDocDocumentoAdjunto documentoAdjunto) {
		this.documentoAdjunto = documentoAdjunto;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public MotivoAdjuntoEnum getMotivoAdjunto() {
		return motivoAdjunto;
	}

	public void setMotivoAdjunto(MotivoAdjuntoEnum motivoAdjunto) {
		this.motivoAdjunto = motivoAdjunto;
	}

}
