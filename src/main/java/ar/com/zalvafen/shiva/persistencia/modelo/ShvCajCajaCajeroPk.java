/*
 * Embeddable composite key that pairs a caja, joined through the ID_CAJA column, with the cajero
 * id stored in ID_CAJERO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * ShvCajCajaCajeroPk.
 */
@Embeddable
public class ShvCajCajaCajeroPk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key holds the whole caja entity rather than just its id, and EAGER fetch loads that caja
	 * whenever the key is read.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_CAJA")
	private ShvCajCaja caja;

	@Column(name = "ID_CAJERO")
	private String idCajero;

	public ShvCajCaja getCaja() {
		return caja;
	}

	public void setCaja(ShvCajCaja caja) {
		this.caja = caja;
	}

	public String getIdCajero() {
		return idCajero;
	}

	public void setIdCajero(String idCajero) {
		this.idCajero = idCajero;
	}
}
