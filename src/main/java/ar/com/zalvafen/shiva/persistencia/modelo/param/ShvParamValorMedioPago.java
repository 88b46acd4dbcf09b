/*
 * Maps SHV_PARAM_VALOR_MEDIO_PAGO to a JPA entity that pairs an optional ShvParamTipoValor with a
 * ShvParamTipoMedioPago, plus an optional sub-type id. Its tipoValor field owns the ID_TIPO_VALOR
 * link that ShvParamTipoValor exposes as its valorMedioPago set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_VALOR_MEDIO_PAGO database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_VALOR_MEDIO_PAGO")
public class ShvParamValorMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ID_VALOR_MEDIO_PAGO")
	private Long idValorMedioPago;
	
	/**
	 * This is the owning side of the value-type link: setting this field is what writes
	 * ID_TIPO_VALOR. nullable = true lets a row exist without a value type. The relation is loaded
	 * eagerly, and no cascade is declared, so the referenced type is not saved along with this
	 * row.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_VALOR", nullable = true)
	private ShvParamTipoValor tipoValor;
	
	/**
	 * Loaded eagerly, with no cascade declared. Nullability is not set here, so the JoinColumn
	 * default of nullable applies.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO")
	private ShvParamTipoMedioPago tipoMedioPago;

	/**
	 * Stored as a plain Long, not a relation. It is null when the row has no sub-type.
	 */
	@Column(name="ID_SUB_TIPO_VALOR", nullable = true)
	private Long idSubTipoValor;
	

	public ShvParamTipoValor getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

	public ShvParamTipoMedioPago getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(ShvParamTipoMedioPago tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}
	
	public Long getIdValorMedioPago() {
		return idValorMedioPago;
	}
	
	public void setIdValorMedioPago(Long idValorMedioPago) {
		this.idValorMedioPago = idValorMedioPago;
	}
	
	public Long getIdSubTipoValor() {
		return idSubTipoValor;
	}

	public void setIdSubTipoValor(Long idSubTipoValor) {
		this.idSubTipoValor = idSubTipoValor;
	}

	

}
