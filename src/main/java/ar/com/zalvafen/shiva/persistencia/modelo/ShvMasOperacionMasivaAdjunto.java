/*
 * Maps SHV_MAS_OPER_MASIVA_ADJUNTO to an entity identified only by its embedded composite key,
 * declaring no other columns of its own.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_OPER_MASIVA_ADJUNTO.
 */
@Entity
@Table(name = "SHV_MAS_OPER_MASIVA_ADJUNTO")
public class ShvMasOperacionMasivaAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * All key columns live in ShvMasOperacionMasivaAdjuntoPk, so equal keys mean the same row.
	 */
	@EmbeddedId
	private ShvMasOperacionMasivaAdjuntoPk operacionMasivaAdjuntoPk;

	public ShvMasOperacionMasivaAdjuntoPk getOperacionMasivaAdjuntoPk() {
		return operacionMasivaAdjuntoPk;
	}

	public void setOperacionMasivaAdjuntoPk(ShvMasOperacionMasivaAdjuntoPk operacionMasivaAdjuntoPk) {
		this.operacionMasivaAdjuntoPk = operacionMasivaAdjuntoPk;
	}
}
