/*
 * Composite key of ShvCobEdCliente, made of the client number within a cobro plus the owning
 * ShvCobEdCobro, whose join column ID_COBRO is also part of the key. Equality compares the cobro
 * by its idCobro rather than as an object.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvCobEdClientePk.
 */
@Embeddable
public class ShvCobEdClientePk implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_CLIENTE_COBRO")
	private Long idClienteCobro;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_COBRO")
	private ShvCobEdCobro cobro;

	public Long getIdClienteCobro() {
		return idClienteCobro;
	}

	public void setIdClienteCobro(Long idClienteCobro) {
		this.idClienteCobro = idClienteCobro;
	}

	public ShvCobEdCobro getCobro() {
		return cobro;
	}

	public void setCobro(ShvCobEdCobro cobro) {
		this.cobro = cobro;
	}

	/**
	 * Hashes by idCobro, not by the cobro object, and counts a null value as 0. For example,
	 * idClienteCobro 5 and idCobro 7 give (31+5)*31+7 = 1123.
	 */
	@Override
	public int hashCode() {
		int result = 31 + ((idClienteCobro == null) ? 0 : idClienteCobro.hashCode());
		return 31 * result + ((cobro == null || cobro.getIdCobro() == null) ? 0 : cobro.getIdCobro().hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ShvCobEdClientePk other = (ShvCobEdClientePk) obj;
		// When this cobro has no idCobro yet, the keys match only if both point to the same cobro
		// instance, so equal keys still hash alike (both 0 for that part).
		return (idClienteCobro == null ? other.idClienteCobro == null : idClienteCobro.equals(other.idClienteCobro))
				&& (cobro == null ? other.cobro == null : other.cobro != null
						&& (cobro.getIdCobro() == null ? cobro == other.cobro : cobro.getIdCobro().equals(other.cobro.getIdCobro())));
	}
}
