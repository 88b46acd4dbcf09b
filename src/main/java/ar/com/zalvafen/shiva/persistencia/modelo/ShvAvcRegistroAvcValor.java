/*
 * Maps one row of SHV_AVC_REG_AVC_VALOR as a JPA entity identified only by the composite key
 * ShvAvcRegistroAvcValorPK. It has no other mapped columns, so an instance is just that key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_AVC_REG_AVC_VALOR database table.
 * 
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_VALOR")
public class ShvAvcRegistroAvcValor extends Modelo  {

	private static final long serialVersionUID = 1L;

	@Id
	private ShvAvcRegistroAvcValorPK shvAvcRegistroAvcValorPK;

	public ShvAvcRegistroAvcValorPK getShvAvcRegistroAvcValorPK() {
		return this.shvAvcRegistroAvcValorPK;
	}

	public void setShvAvcRegistroAvcValorPK(ShvAvcRegistroAvcValorPK shvAvcRegistroAvcValorPK) {
		this.shvAvcRegistroAvcValorPK = shvAvcRegistroAvcValorPK;
	}

}
