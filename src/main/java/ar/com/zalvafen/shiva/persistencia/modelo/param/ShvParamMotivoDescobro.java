/*
 * Maps an un-collection reason row in SHV_PARAM_MOTIVO_DESCOBRO: an assigned integer id, a
 * description and a yes-or-no flag for bulk operations stored by enum name.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_MOTIVO_DESCOBRO database table.
 *
 */
@Entity
@Table(name="SHV_PARAM_MOTIVO_DESCOBRO")
public class ShvParamMotivoDescobro extends Modelo {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned rather than generated, so callers choose it before saving.
	 */
	@Id
	@Column(name = "ID_MOTIVO_DESCOBRO")
	private Integer idMotivoDescobro;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Stored as the SiNoEnum constant name; a column value matching no constant cannot be read
	 * into this field.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="USO_OPERACION_MASIVA")
	private SiNoEnum usoOperacionMasiva;

	public Integer getIdMotivoDescobro() {
		return idMotivoDescobro;
	}

	public void setIdMotivoDescobro(Integer idMotivoDescobro) {
		this.idMotivoDescobro = idMotivoDescobro;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public SiNoEnum getUsoOperacionMasiva() {
		return usoOperacionMasiva;
	}

	public void setUsoOperacionMasiva(SiNoEnum usoOperacionMasiva) {
		this.usoOperacionMasiva = usoOperacionMasiva;
	}

}
