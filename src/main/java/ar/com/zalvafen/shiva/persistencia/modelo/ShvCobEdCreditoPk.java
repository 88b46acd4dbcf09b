/*
 * Embeddable composite key that identifies a credit by its own id together with the owning cobro,
 * which is loaded as a whole entity through ID_COBRO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class ShvCobEdCreditoPk implements Serializable {

	private static final long serialVersionUID = -1L;

	@Column(name="ID_CREDITO")
	private Long idCredito;

	/**
	 * Only detach cascades, so persisting or removing a credit never writes to the referenced
	 * cobro.
	 */
	@ManyToOne( cascade = { CascadeType.DETACH }, fetch = FetchType.EAGER)
	@JoinColumn(name="ID_COBRO", referencedColumnName="ID_COBRO")
	private ShvCobEdCobro cobro;

	public Long getIdCredito() {
		return idCredito;
	}

	public void setIdCredito(Long idCredito) {
		this.idCredito = idCredito;
	}

	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}

}
