/*
 * Embeddable two-part key pairing the ID_CLIENTE_COBRO and ID_COBRO columns, with value-based
 * equals and hashCode so two key instances holding the same pair match when JPA compares or caches
 * entities by key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ShvCobEdClienteSimplificadoPk implements Serializable {

	private static final long serialVersionUID = -1L;

	@Column(name="ID_CLIENTE_COBRO")
	private Long idClienteCobro;
	
	@Column(name="ID_COBRO")
	private Long idCobro;
	
	/**
	 * @return the idClienteCobro
	 */
	public Long getIdClienteCobro() {
		return idClienteCobro;
	}

	/**
	 * @param idClienteCobro the idClienteCobro to set
	 */
	public void setIdClienteCobro(Long idClienteCobro) {
		this.idClienteCobro = idClienteCobro;
	}

	/**
	 * @return the idCobro
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * @param idCobro the idCobro to set
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	@Override
	public int hashCode() {
		// Null parts hash as 0, so a key with both parts null hashes to 31 * 31 = 961, and ids 1
		// and 2 give 31 * (31 + 1) + 2 = 994.
		int result = 31 + ((idClienteCobro == null) ? 0 : idClienteCobro.hashCode());
		return 31 * result + ((idCobro == null) ? 0 : idCobro.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals this key.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ShvCobEdClienteSimplificadoPk other = (ShvCobEdClienteSimplificadoPk) obj;
		return (idClienteCobro == null ? other.idClienteCobro == null : idClienteCobro.equals(other.idClienteCobro))
				&& (idCobro == null ? other.idCobro == null : idCobro.equals(other.idCobro));
	}

}
