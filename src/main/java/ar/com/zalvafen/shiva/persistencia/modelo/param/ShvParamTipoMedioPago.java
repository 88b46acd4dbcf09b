/*
 * Maps a payment-method-type parameter row: a string key, a description, a yes/no interest flag
 * stored by enum name, an imputation order, and an eagerly loaded set of per-currency usage rows.
 * The set is joined on ID_TIPO_MEDIO_PAGO in the usage table and is filled only by loading, since
 * the class has no setter for it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Entidad de la tabla SHV_PARAM_TIPO_MEDIO_PAGO.
 */
@Entity
@Table(name = "SHV_PARAM_TIPO_MEDIO_PAGO")
public class ShvParamTipoMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_TIPO_MEDIO_PAGO")
	private String idTipoMedioPago;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Stored as the enum constant's name, so renaming a SiNoEnum constant would leave existing
	 * rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "GENERA_INTERESES")
	private SiNoEnum generaIntereses;

	@Column(name = "ORDEN_IMPUTACION")
	private Integer ordenImputacion;

	/** Usos permitidos del tipo de medio de pago en cada moneda */
	@OneToMany(fetch = FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	@JoinColumn(name = "ID_TIPO_MEDIO_PAGO", insertable = false, updatable = false)
	private Set<ShvParamUsoMonedaMedioPago> usosPorMoneda;

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public SiNoEnum getGeneraIntereses() {
		return generaIntereses;
	}

	public void setGeneraIntereses(SiNoEnum generaIntereses) {
		this.generaIntereses = generaIntereses;
	}

	public Integer getOrdenImputacion() {
		return ordenImputacion;
	}

	public void setOrdenImputacion(Integer ordenImputacion) {
		this.ordenImputacion = ordenImputacion;
	}

	/**
	 * Returns null on an instance created with new, because the field has no initializer. On a
	 * loaded instance Hibernate fills it with a separate select (FetchMode.SELECT). With
	 * insertable and updatable false, this association never writes ID_TIPO_MEDIO_PAGO in the
	 * usage rows.
	 */
	public Set<ShvParamUsoMonedaMedioPago> getUsosPorMoneda() {
		return usosPorMoneda;
	}
}
