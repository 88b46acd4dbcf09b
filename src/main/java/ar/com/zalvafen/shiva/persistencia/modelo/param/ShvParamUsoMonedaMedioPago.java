/*
 * Holds one row per payment-method type and currency, with three yes/no permissions: refund use,
 * manual application use and DUC use. ShvParamTipoMedioPago reads these rows through its
 * usosPorMoneda set, joined on the ID_TIPO_MEDIO_PAGO column that idTipoMedioPago maps here.
 * Because that set never writes the column, this field is what stores the link.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Usos permitidos de un tipo de medio de pago en una moneda (clave: ID_TIPO_MEDIO_PAGO + "_" + MONEDA).
 */
@Entity
@Table(name = "SHV_PARAM_USO_MONEDA_MED_PAGO")
public class ShvParamUsoMonedaMedioPago extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing in this class derives the key from idTipoMedioPago and moneda. The caller builds the
	 * key and must keep it consistent with those two fields, which their setters change
	 * independently.
	 */
	@Id
	@Column(name = "ID_USO_MONEDA")
	private String idUsoMoneda;

	@Column(name = "ID_TIPO_MEDIO_PAGO")
	private String idTipoMedioPago;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * Each permission flag is stored as the SiNoEnum constant name and is null when its column is
	 * empty.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_REINTEGRO")
	private SiNoEnum permiteUsoReintegro;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_APLICACION_MANUAL")
	private SiNoEnum permiteUsoAplicacionManual;

	@Enumerated(EnumType.STRING)
	@Column(name = "PERMITE_USO_DUC")
	private SiNoEnum permiteUsoDUC;

	public String getIdUsoMoneda() {
		return idUsoMoneda;
	}

	public void setIdUsoMoneda(String idUsoMoneda) {
		this.idUsoMoneda = idUsoMoneda;
	}

	public String getIdTipoMedioPago() {
		return idTipoMedioPago;
	}

	public void setIdTipoMedioPago(String idTipoMedioPago) {
		this.idTipoMedioPago = idTipoMedioPago;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public SiNoEnum getPermiteUsoReintegro() {
		return permiteUsoReintegro;
	}

	public void setPermiteUsoReintegro(SiNoEnum permiteUsoReintegro) {
		this.permiteUsoReintegro = permiteUsoReintegro;
	}

	public SiNoEnum getPermiteUsoAplicacionManual() {
		return permiteUsoAplicacionManual;
	}

	public void setPermiteUsoAplicacionManual(SiNoEnum permiteUsoAplicacionManual) {
		this.permiteUsoAplicacionManual = permiteUsoAplicacionManual;
	}

	public SiNoEnum getPermiteUsoDUC() {
		return permiteUsoDUC;
	}

	public void setPermiteUsoDUC(SiNoEnum permiteUsoDUC) {
		this.permiteUsoDUC = permiteUsoDUC;
	}
}
