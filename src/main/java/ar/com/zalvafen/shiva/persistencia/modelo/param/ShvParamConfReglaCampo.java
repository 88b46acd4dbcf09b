/*
 * Maps a row of SHV_PARAM_CONF_REGLA_CAMPO that ties a rule configuration id to a field id, with
 * an order and a required flag. Both ids are marked @Id, so identity and lookups depend on the
 * pair, not on either value alone.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_CONF_REGLA_CAMPO database table.
 * 
 */
@Entity
@Table(name = "SHV_PARAM_CONF_REGLA_CAMPO")
public class ShvParamConfReglaCampo extends Modelo {
	private static final long serialVersionUID = 20180519L;

	/**
	 * The entity identity is ID_CONF_REGLA together with ID_CONF_CAMPO. The id is
	 * assigned, not generated.
	 */
	@Id
	@Column(name = "ID_CONF_REGLA")
	private Long idConfRegla;

	@Id
	@Column(name = "ID_CONF_CAMPO")
	private String idConfCampo;

	/**
	 * A nullable Long, so code that sorts by it must handle rows without an order.
	 */
	@Column(name = "ORDEN")
	private Long orden;

	/**
	 * Plain text with no enum mapping, so whatever the column holds is returned unchanged.
	 */
	@Column(name = "OBLIGATORIEDAD")
	private String obligatoriedad;

	public Long getIdConfRegla() {
		return idConfRegla;
	}

	public void setIdConfRegla(Long idConfRegla) {
		this.idConfRegla = idConfRegla;
	}

	public String getIdConfCampo() {
		return idConfCampo;
	}

	public void setIdConfCampo(String idConfCampo) {
		this.idConfCampo = idConfCampo;
	}

	public Long getOrden() {
		return orden;
	}

	public void setOrden(Long orden) {
		this.orden = orden;
	}

	public String getObligatoriedad() {
		return obligatoriedad;
	}

	public void setObligatoriedad(String obligatoriedad) {
		this.obligatoriedad = obligatoriedad;
	}

}
