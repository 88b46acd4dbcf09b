/*
 * Maps the SHV_CAJ_CAJA_CAJERO table, whose identity is held entirely in one composite key object;
 * the entity itself carries no other columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_CAJ_CAJA_CAJERO database table.
 * 
 */
@Entity
@Table(name="SHV_CAJ_CAJA_CAJERO")
public class ShvCajCajaCajero extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * All identifying columns live inside this key object, so two rows match only if the whole key
	 * matches.
	 */
	@Id
	private ShvCajCajaCajeroPk shvCajCajaCajeroPk;


	public ShvCajCajaCajeroPk getShvCajCajaCajeroPk() {
		return shvCajCajaCajeroPk;
	}


	public void setShvCajCajaCajeroPk(ShvCajCajaCajeroPk shvCajCajaCajeroPk) {
		this.shvCajCajaCajeroPk = shvCajCajaCajeroPk;
	}
}
