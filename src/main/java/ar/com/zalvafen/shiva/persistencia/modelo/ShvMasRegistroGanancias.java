/*
 * Maps one row of SHV_MAS_REGISTRO_GANANCIAS onto an entity that extends ShvMasRegistro, adding
 * credit, payment-medium, origin and remanente columns to the inherited record.
 * @PrimaryKeyJoinColumn names ID_REGISTRO as the key column that joins each row of this table to
 * the parent entity's row, so an instance is read and written together with its ShvMasRegistro
 * part. The mapping annotations sit on the fields, each getter returns its field and each setter
 * replaces it, with no validation, conversion or cross-field updates. Every field is a reference
 * type, so any of them may be null, and enum fields are persisted by constant name.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_REGISTRO_GANANCIAS.
 */
@Entity
@Table(name = "SHV_MAS_REGISTRO_GANANCIAS")
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
public class ShvMasRegistroGanancias extends ShvMasRegistro {

	/**
	 * Version number that Java serialization compares when reading a serialized instance back;
	 * changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String, so codes keep leading zeros and any letters exactly as stored in the
	 * column.
	 */
	@Column(name = "CREDITO_CODIGO_CLIENTE")
	private String creditoCodigoCliente;

	@Column(name = "CREDITO_DAKOTA_CODIGO_TARIFA")
	private String creditoDakotaCodigoTarifa;

	/**
	 * The column name is abbreviated and differs from the field name: JPQL refers to
	 * creditoDakotaFechaVencimientoMora, while native SQL must use CREDI_DAKOT_FECHA_VENCI_MORA.
	 */
	@Column(name = "CREDI_DAKOT_FECHA_VENCI_MORA")
	private Date creditoDakotaFechaVencimientoMora;

	/**
	 * A free String rather than an enum, so no set of allowed values is enforced on load or save.
	 */
	@Column(name = "CREDI_DAKOT_INDIC_PETIC_CORTE")
	private String creditoDakotaIndicadorPeticionCorte;

	@Column(name = "CREDITO_GRAL_FECHA_ALTA")
	private Date creditoGralFechaAlta;

	@Column(name = "CREDITO_GRAL_FECHA_EMISION")
	private Date creditoGralFechaEmision;

	@Column(name = "CREDI_GRAL_FECHA_ULTIM_MOVIM")
	private Date creditoGralFechaUltimoMovimiento;

	/**
	 * BigDecimal keeps the exact decimal read from the column; amounts that differ only in scale,
	 * such as 10.5 and 10.50, are unequal under equals but give 0 under compareTo.
	 */
	@Column(name = "CREDITO_GRAL_IMPORTE")
	private BigDecimal creditoGralImporte;

	/**
	 * Stored as the constant's name, so renaming a MarcaCyQEnum constant leaves existing rows
	 * holding a name that no longer maps, while reordering constants does no harm.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_CYQ")
	private MarcaCyQEnum creditoGralMarcaCyq;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_RECLAMO")
	private MarcaReclamoEnum creditoGralMarcaReclamo;

	/**
	 * Independent of creditoGralImporte: nothing here derives one from the other, so callers set
	 * each value.
	 */
	@Column(name = "CREDITO_GRAL_SALDO")
	private BigDecimal creditoGralSaldo;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_CLASE_COMPRO")
	private TipoClaseComprobanteEnum creditoMedioPagoClaseComprobante;

	@Column(name = "CREDITO_MEDIO_PAGO_CUENTA")
	private String creditoMedioPagoCuenta;

	@Column(name = "CREDI_MEDIO_PAGO_NRO_REFER_MIC")
	private String creditoMedioPagoNroReferenciaMic;

	@Column(name = "CREDI_MEDIO_PAGO_NUMER_COMPR")
	private String creditoMedioPagoNumeroComprobante;

	@Column(name = "CREDI_MEDIO_PAGO_SUCUR_COMPR")
	private String creditoMedioPagoSucursalComprobante;

	/**
	 * creditoMedioPagoTipoComprobante and creditoMedioPagoTipoCredito both use TipoComprobanteEnum
	 * yet map to separate columns; setting one leaves the other unchanged.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_TIPO_COMPRO")
	private TipoComprobanteEnum creditoMedioPagoTipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_TIPO_CREDIT")
	private TipoComprobanteEnum creditoMedioPagoTipoCredito;

	/**
	 * SiNoEnum instead of a boolean gives three states, either constant or null, and readers must
	 * handle all three.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_MIGRADO")
	private SiNoEnum creditoMigrado;

	/**
	 * Integer wrapper, so a NULL column loads as null; unboxing it into an int without a check
	 * throws NullPointerException.
	 */
	@Column(name = "CREDITO_TAGETIK_CICLO_FACTURAC")
	private Integer creditoTagetikCicloFacturacion;

	@Column(name = "CREDITO_TAGETIK_CUIT")
	private String creditoTagetikCuit;

	@Column(name = "CREDI_TAGET_MARKE_CUSTO_GROUP")
	private String creditoTagetikMarketingCustomerGroup;

	@Column(name = "CREDI_TAGET_RAZON_SOCIA_CLIEN")
	private String creditoTagetikRazonSocialCliente;

	@Column(name = "CREDITO_TAGETIK_TIPO_CLIENTE")
	private String creditoTagetikTipoCliente;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_TAGETIK_TIPO_FACTURA")
	private TipoFacturaEnum creditoTagetikTipoFactura;

	@Column(name = "CUENTA_ORIGEN")
	private String cuentaOrigen;

	/**
	 * Persisted by EstadoOrigenEnum constant name, with the same renaming rule as the other enum
	 * columns.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ORIGEN")
	private EstadoOrigenEnum estadoOrigen;

	/**
	 * Long wrapper for the same reason as the cycle field: a missing reference loads as null
	 * rather than 0.
	 */
	@Column(name = "NUMERO_REFERENCIA_NC")
	private Long numeroReferenciaNC;

	/**
	 * remanenteTipoRemanente and tipoRemanente share TipoRemanenteEnum but map to two distinct
	 * columns, and the class never copies one into the other.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REMANENTE_TIPO_REMANENTE")
	private TipoRemanenteEnum remanenteTipoRemanente;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_REMANENTE")
	private TipoRemanenteEnum tipoRemanente;

	public String getCreditoCodigoCliente() {
		return creditoCodigoCliente;
	}

	/**
	 * Accepts any String, including null or an empty value, with no trimming or length check
	 * against the column.
	 */
	public void setCreditoCodigoCliente(String creditoCodigoCliente) {
		this.creditoCodigoCliente = creditoCodigoCliente;
	}

	public String getCreditoDakotaCodigoTarifa() {
		return creditoDakotaCodigoTarifa;
	}

	public void setCreditoDakotaCodigoTarifa(String creditoDakotaCodigoTarifa) {
		this.creditoDakotaCodigoTarifa = creditoDakotaCodigoTarifa;
	}

	public Date getCreditoDakotaFechaVencimientoMora() {
		return creditoDakotaFechaVencimientoMora;
	}

	public void setCreditoDakotaFechaVencimientoMora(Date creditoDakotaFechaVencimientoMora) {
		this.creditoDakotaFechaVencimientoMora = creditoDakotaFechaVencimientoMora;
	}

	public String getCreditoDakotaIndicadorPeticionCorte() {
		return creditoDakotaIndicadorPeticionCorte;
	}

	public void setCreditoDakotaIndicadorPeticionCorte(String creditoDakotaIndicadorPeticionCorte) {
		this.creditoDakotaIndicadorPeticionCorte = creditoDakotaIndicadorPeticionCorte;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
	 * this entity's value.
	 */
	public Date getCreditoGralFechaAlta() {
		return creditoGralFechaAlta;
	}

	public void setCreditoGralFechaAlta(Date creditoGralFechaAlta) {
		this.creditoGralFechaAlta = creditoGralFechaAlta;
	}

	public Date getCreditoGralFechaEmision() {
		return creditoGralFechaEmision;
	}

	public void setCreditoGralFechaEmision(Date creditoGralFechaEmision) {
		this.creditoGralFechaEmision = creditoGralFechaEmision;
	}

	public Date getCreditoGralFechaUltimoMovimiento() {
		return creditoGralFechaUltimoMovimiento;
	}

	public void setCreditoGralFechaUltimoMovimiento(Date creditoGralFechaUltimoMovimiento) {
		this.creditoGralFechaUltimoMovimiento = creditoGralFechaUltimoMovimiento;
	}

	public BigDecimal getCreditoGralImporte() {
		return creditoGralImporte;
	}

	/**
	 * Stores the reference as given, accepting null or a negative amount and keeping its scale
	 * unchanged.
	 */
	public void setCreditoGralImporte(BigDecimal creditoGralImporte) {
		this.creditoGralImporte = creditoGralImporte;
	}

	public MarcaCyQEnum getCreditoGralMarcaCyq() {
		return creditoGralMarcaCyq;
	}

	public void setCreditoGralMarcaCyq(MarcaCyQEnum creditoGralMarcaCyq) {
		this.creditoGralMarcaCyq = creditoGralMarcaCyq;
	}

	public MarcaReclamoEnum getCreditoGralMarcaReclamo() {
		return creditoGralMarcaReclamo;
	}

	public void setCreditoGralMarcaReclamo(MarcaReclamoEnum creditoGralMarcaReclamo) {
		this.creditoGralMarcaReclamo = creditoGralMarcaReclamo;
	}

	/**
	 * May return null when the column is NULL; callers doing arithmetic must check before calling
	 * add or subtract.
	 */
	public BigDecimal getCreditoGralSaldo() {
		return creditoGralSaldo;
	}

	public void setCreditoGralSaldo(BigDecimal creditoGralSaldo) {
		this.creditoGralSaldo = creditoGralSaldo;
	}

	public TipoClaseComprobanteEnum getCreditoMedioPagoClaseComprobante() {
		return creditoMedioPagoClaseComprobante;
	}

	public void setCreditoMedioPagoClaseComprobante(TipoClaseComprobanteEnum creditoMedioPagoClaseComprobante) {
		this.creditoMedioPagoClaseComprobante = creditoMedioPagoClaseComprobante;
	}

	public String getCreditoMedioPagoCuenta() {
		return creditoMedioPagoCuenta;
	}

	public void setCreditoMedioPagoCuenta(String creditoMedioPagoCuenta) {
		this.creditoMedioPagoCuenta = creditoMedioPagoCuenta;
	}

	public String getCreditoMedioPagoNroReferenciaMic() {
		return creditoMedioPagoNroReferenciaMic;
	}

	public void setCreditoMedioPagoNroReferenciaMic(String creditoMedioPagoNroReferenciaMic) {
		this.creditoMedioPagoNroReferenciaMic = creditoMedioPagoNroReferenciaMic;
	}

	public String getCreditoMedioPagoNumeroComprobante() {
		return creditoMedioPagoNumeroComprobante;
	}

	public void setCreditoMedioPagoNumeroComprobante(String creditoMedioPagoNumeroComprobante) {
		this.creditoMedioPagoNumeroComprobante = creditoMedioPagoNumeroComprobante;
	}

	public String getCreditoMedioPagoSucursalComprobante() {
		return creditoMedioPagoSucursalComprobante;
	}

	public void setCreditoMedioPagoSucursalComprobante(String creditoMedioPagoSucursalComprobante) {
		this.creditoMedioPagoSucursalComprobante = creditoMedioPagoSucursalComprobante;
	}

	public TipoComprobanteEnum getCreditoMedioPagoTipoComprobante() {
		return creditoMedioPagoTipoComprobante;
	}

	public void setCreditoMedioPagoTipoComprobante(TipoComprobanteEnum creditoMedioPagoTipoComprobante) {
		this.creditoMedioPagoTipoComprobante = creditoMedioPagoTipoComprobante;
	}

	public TipoComprobanteEnum getCreditoMedioPagoTipoCredito() {
		return creditoMedioPagoTipoCredito;
	}

	public void setCreditoMedioPagoTipoCredito(TipoComprobanteEnum creditoMedioPagoTipoCredito) {
		this.creditoMedioPagoTipoCredito = creditoMedioPagoTipoCredito;
	}

	/**
	 * Returns null as well as either SiNoEnum constant; comparing the result with == to a constant
	 * is null-safe, calling a method on it is not.
	 */
	public SiNoEnum getCreditoMigrado() {
		return creditoMigrado;
	}

	public void setCreditoMigrado(SiNoEnum creditoMigrado) {
		this.creditoMigrado = creditoMigrado;
	}

	public Integer getCreditoTagetikCicloFacturacion() {
		return creditoTagetikCicloFacturacion;
	}

	public void setCreditoTagetikCicloFacturacion(Integer creditoTagetikCicloFacturacion) {
		this.creditoTagetikCicloFacturacion = creditoTagetikCicloFacturacion;
	}

	public String getCreditoTagetikCuit() {
		return creditoTagetikCuit;
	}

	public void setCreditoTagetikCuit(String creditoTagetikCuit) {
		this.creditoTagetikCuit = creditoTagetikCuit;
	}

	public String getCreditoTagetikMarketingCustomerGroup() {
		return creditoTagetikMarketingCustomerGroup;
	}

	public void setCreditoTagetikMarketingCustomerGroup(String creditoTagetikMarketingCustomerGroup) {
		this.creditoTagetikMarketingCustomerGroup = creditoTagetikMarketingCustomerGroup;
	}

	public String getCreditoTagetikRazonSocialCliente() {
		return creditoTagetikRazonSocialCliente;
	}

	public void setCreditoTagetikRazonSocialCliente(String creditoTagetikRazonSocialCliente) {
		this.creditoTagetikRazonSocialCliente = creditoTagetikRazonSocialCliente;
	}

	public String getCreditoTagetikTipoCliente() {
		return creditoTagetikTipoCliente;
	}

	public void setCreditoTagetikTipoCliente(String creditoTagetikTipoCliente) {
		this.creditoTagetikTipoCliente = creditoTagetikTipoCliente;
	}

	/**
	 * A switch on this value throws NullPointerException when the column was NULL, so check for
	 * null first.
	 */
	public TipoFacturaEnum getCreditoTagetikTipoFactura() {
		return creditoTagetikTipoFactura;
	}

	public void setCreditoTagetikTipoFactura(TipoFacturaEnum creditoTagetikTipoFactura) {
		this.creditoTagetikTipoFactura = creditoTagetikTipoFactura;
	}

	public String getCuentaOrigen() {
		return cuentaOrigen;
	}

	public void setCuentaOrigen(String cuentaOrigen) {
		this.cuentaOrigen = cuentaOrigen;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	/**
	 * Boxed Long: == compares object identity and Long.valueOf only guarantees caching from -128
	 * to 127, so compare a value such as 1000 with equals.
	 */
	public Long getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(Long numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public TipoRemanenteEnum getRemanenteTipoRemanente() {
		return remanenteTipoRemanente;
	}

	public void setRemanenteTipoRemanente(TipoRemanenteEnum remanenteTipoRemanente) {
		this.remanenteTipoRemanente = remanenteTipoRemanente;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}

	/**
	 * Replaces only tipoRemanente; remanenteTipoRemanente keeps whatever value it had.
	 */
	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}
}
