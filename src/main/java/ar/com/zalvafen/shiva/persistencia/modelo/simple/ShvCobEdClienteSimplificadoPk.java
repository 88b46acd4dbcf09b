package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key: the pair of ID_CLIENTE_COBRO and ID_COBRO identifies one row of the owning
 * entity.
 */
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

}
