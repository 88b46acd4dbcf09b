/*
 * Embeddable composite key for ShvCobEdDebito: a row is identified by the debit id in ID_DEBITO
 * together with the ShvCobEdCobro joined through ID_COBRO, which loads eagerly with the key.
 * Neither part is generated, so both must be set before persist.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvCobEdDebitoPk.
 */
@Embeddable
public class ShvCobEdDebitoPk implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_DEBITO")
	private Long idDebito;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_COBRO")
	private ShvCobEdCobro cobro;

	public Long getIdDebito() {
		return idDebito;
	}

	public void setIdDebito(Long idDebito) {
		this.idDebito = idDebito;
	}

	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}
}
