package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * <p>
 * Clase para representar la clave de otros debitos de un Cobro.
 * </p>
 * 
 */

@Embeddable
public class ShvCobEdOtrosDebitoPk implements Serializable {

	/**
	 * Composite key of the cobro and its other debit: a row is identified by the pair ID_COBRO
	 * plus ID_OTROS_DEBITO.
	 */
	private static final long serialVersionUID = -1L;

	@Column(name = "ID_OTROS_DEBITO")
	private Long idOtrosDebito;

	/**
	 * The key holds the whole cobro, so it loads together with the key, and only detach cascades
	 * to it.
	 */
	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_COBRO", referencedColumnName = "ID_COBRO")
	private ShvCobEdCobro cobro;

	/**
	 * @return Returns the idOtrosDebito.
	 */
	public Long getIdOtrosDebito() {
		return idOtrosDebito;
	}

	/**
	 * @param idOtrosDebito
	 *            The idOtrosDebito to set.
	 */
	public void setIdOtrosDebito(Long idOtrosDebito) {
		this.idOtrosDebito = idOtrosDebito;
	}

	/**
	 * @return Returns the cobro.
	 */
	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	/**
	 * @param cobro
	 *            The cobro to set.
	 */
	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}
}
