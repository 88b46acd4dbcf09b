/*
 * Maps a tax-withholding-type parameter row from SHV_PARAM_TIPO_RETENCION_IMP, holding a Long key
 * and a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_RETENCION_IMP.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_RETENCION_IMP")
public class ShvParamTipoRetencionImpuesto extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The identifier is caller-assigned, with no generator. As a boxed Long it stays null on a
	 * fresh instance until set, and a persist with a null assigned id is rejected.
	 */
	@Id
	@Column(name = "ID_TIPO_RETENCION_IMPUESTO")
	private Long idTipoRetencionImpuesto;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public Long getIdTipoRetencionImpuesto() {
		return idTipoRetencionImpuesto;
	}

	public void setIdTipoRetencionImpuesto(Long idTipoRetencionImpuesto) {
		this.idTipoRetencionImpuesto = idTipoRetencionImpuesto;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
