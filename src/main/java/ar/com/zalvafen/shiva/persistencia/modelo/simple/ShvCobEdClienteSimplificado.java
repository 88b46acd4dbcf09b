/*
 * Maps a client row of SHV_COB_ED_CLIENTE identified by a composite key, carrying the legacy
 * client id and the company name.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_CLIENTE.
 */
@Entity
@Table(name = "SHV_COB_ED_CLIENTE")
public class ShvCobEdClienteSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The composite key lives in ShvCobEdClienteSimplificadoPk, whose fields define the key
	 * columns. There is no generator, so a new row needs pk set with all its parts before it is
	 * persisted.
	 */
	@EmbeddedId
	private ShvCobEdClienteSimplificadoPk pk;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;

	public ShvCobEdClienteSimplificadoPk getPk() {
		return pk;
	}

	public void setPk(ShvCobEdClienteSimplificadoPk pk) {
		this.pk = pk;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
}
