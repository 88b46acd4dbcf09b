/*
 * Holds a key pairing a credit id with a cobro and gives it value equality, so keys built
 * separately for the same credit and cobro match. Both equals and hashCode compare the cobro
 * through getIdCobro rather than by reference.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * <p>
 * Clase para representar el tratamiento de una diferencia de un cobro.
 * </p>
 * 
 */

public class ShvCobEdTratamientoDiferenciaPk implements Serializable {

	private static final long serialVersionUID = -1L;

	@Column(name = "ID_CREDITO")
	private Long idCredito;

	@ManyToOne(cascade = CascadeType.DETACH, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_COBRO", referencedColumnName = "ID_COBRO")
	private ShvCobEdCobro cobro;

	/**
	 * @return Returns the idCredito.
	 */
	public Long getIdCredito() {
		return idCredito;
	}

	/**
	 * @param idCredito
	 *            The idCredito to set.
	 */
	public void setIdCredito(Long idCredito) {
		this.idCredito = idCredito;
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

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShvCobEdTratamientoDiferenciaPk)) {
			return false;
		}
		ShvCobEdTratamientoDiferenciaPk other = (ShvCobEdTratamientoDiferenciaPk) obj;
		// A cobro whose id is null matches only the very same instance; e.g. keys with idCredito 5
		// and two distinct cobro objects both with idCobro 9 are equal.
		return (idCredito == null ? other.idCredito == null : idCredito.equals(other.idCredito))
				&& (cobro == null ? other.cobro == null : other.cobro != null
						&& (cobro.getIdCobro() == null ? cobro == other.cobro : cobro.getIdCobro().equals(other.cobro.getIdCobro())));
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (idCredito == null ? 0 : idCredito.hashCode());
		// Hashes the cobro only through its id, as equals does; a null id adds 0, which keeps
		// equal keys hashing alike.
		result = 31 * result + (cobro == null || cobro.getIdCobro() == null ? 0 : cobro.getIdCobro().hashCode());
		return result;
	}
}
