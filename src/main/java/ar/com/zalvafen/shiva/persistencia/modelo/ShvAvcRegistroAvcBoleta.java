/*
 * Maps one row of SHV_AVC_REG_AVC_BOLETA as a JPA entity whose only field is the composite key
 * ShvAvcRegistroAvcBoletaPk. Persisting or removing an instance therefore inserts or deletes just
 * that key row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_AVC_REG_AVC_BOLETA database table.
 * 
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_BOLETA")
public class ShvAvcRegistroAvcBoleta extends Modelo  {

	private static final long serialVersionUID = 1L;

	@Id
	private ShvAvcRegistroAvcBoletaPk shvAvcRegistroAvcBoletaPk;

	public ShvAvcRegistroAvcBoletaPk getShvAvcRegistroAvcBoletaPk() {
		return this.shvAvcRegistroAvcBoletaPk;
	}

	public void setShvAvcRegistroAvcBoletaPk(
			ShvAvcRegistroAvcBoletaPk shvAvcRegistroAvcBoletaPk) {
		this.shvAvcRegistroAvcBoletaPk = shvAvcRegistroAvcBoletaPk;
	}

}
