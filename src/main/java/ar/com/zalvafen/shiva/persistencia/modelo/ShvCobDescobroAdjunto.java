/*
 * Links a descobro to an attached document, with all identifying data held in the embedded key
 * ShvCobDescobroAdjuntoPk.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_DESCOBRO_ADJUNTO.
 */
@Entity
@Table(name = "SHV_COB_DESCOBRO_ADJUNTO")
public class ShvCobDescobroAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is the whole row, and there are no other columns.
	 */
	@EmbeddedId
	private ShvCobDescobroAdjuntoPk pk;

	public ShvCobDescobroAdjuntoPk getPk() {
		return pk;
	}

	public void setPk(ShvCobDescobroAdjuntoPk pk) {
		this.pk = pk;
	}
}
