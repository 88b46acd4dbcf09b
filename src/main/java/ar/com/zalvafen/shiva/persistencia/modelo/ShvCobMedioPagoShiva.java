/*
 * Maps a payment method backed by a SHIVA value, storing the ids of the value, its value type and
 * its tax-withholding type as plain columns joined to the base payment row by ID_MEDIO_PAGO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_SHIVA.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_SHIVA")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoShiva extends ShvCobMedioPago {

	private static final long serialVersionUID = 1L;

	/**
	 * These are plain Long ids, not relationships: JPA does not load, cascade or check the
	 * existence of the referenced value or types.
	 */
	@Column(name = "ID_VALOR")
	private Long idValor;

	@Column(name = "ID_TIPO_VALOR")
	private Long idTipoValor;

	@Column(name = "ID_TIPO_RETENCION_IMPUESTO")
	private Long idTipoRetencionImpuesto;

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public Long getIdTipoRetencionImpuesto() {
		return idTipoRetencionImpuesto;
	}

	public void setIdTipoRetencionImpuesto(Long idTipoRetencionImpuesto) {
		this.idTipoRetencionImpuesto = idTipoRetencionImpuesto;
	}
}
