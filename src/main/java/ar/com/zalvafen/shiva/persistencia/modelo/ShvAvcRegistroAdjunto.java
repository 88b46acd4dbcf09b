/*
 * Maps one row of SHV_AVC_REG_ADJUNTO as a JPA entity whose whole identity is the composite key
 * object ShvAvcRegistroAdjuntoPk. It has no other columns, so saving or removing an instance just
 * inserts or deletes that key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_AVC_REG_ADJUNTO database table.
 * 
 */
@Entity
@Table(name = "SHV_AVC_REG_ADJUNTO")
public class ShvAvcRegistroAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	private ShvAvcRegistroAdjuntoPk shvAvcRegistroAdjuntoPk;

	public ShvAvcRegistroAdjuntoPk getShvAvcRegistroAdjuntoPk() {
		return this.shvAvcRegistroAdjuntoPk;
	}

	public void setShvAvcRegistroAdjuntoPk(
			ShvAvcRegistroAdjuntoPk shvAvcRegistroAdjuntoPk) {
		this.shvAvcRegistroAdjuntoPk = shvAvcRegistroAdjuntoPk;
	}

}
