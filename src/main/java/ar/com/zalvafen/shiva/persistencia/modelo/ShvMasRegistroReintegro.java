/*
 * Maps one row of SHV_MAS_REGISTRO_REINTEGRO onto an entity that extends ShvMasRegistro, with
 * @PrimaryKeyJoinColumn naming ID_REGISTRO as the key column that joins each row here to the
 * parent entity's row. Besides credit and payment-medium columns named exactly as in
 * ShvMasRegistroGanancias, it carries acuerdo columns, four cobranza interest amounts, destination
 * account and line, comprobante identifiers and the reintegro procedure with its type and date.
 * The mapping annotations sit on the fields, each getter returns its field and each setter
 * replaces it, with no validation, defaulting or cross-field updates. All fields are reference
 * types, so any may be null, and enum fields are persisted by constant name.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReintegroEnum;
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
 * Entidad de la tabla SHV_MAS_REGISTRO_REINTEGRO.
 */
@Entity
@Table(name = "SHV_MAS_REGISTRO_REINTEGRO")
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
public class ShvMasRegistroReintegro extends ShvMasRegistro {

	/**
	 * Version number that Java serialization compares when reading a serialized instance back;
	 * changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * acuerdoFacturacionDestino is a String while acuerdoGralAcuerdoFacturacion is a Long, so
	 * comparing them needs a conversion: Long.equals given a String is always false.
	 */
	@Column(name = "ACUERDO_FACTURACION_DESTINO")
	private String acuerdoFacturacionDestino;

	@Column(name = "ACUERDO_GRAL_ACUERDO_FACTURAC")
	private Long acuerdoGralAcuerdoFacturacion;

	/**
	 * Long wrapper: a NULL column loads as null, and unboxing it into a long throws
	 * NullPointerException.
	 */
	@Column(name = "ACUERDO_GRAL_CODIGO_CLIENTE")
	private Long acuerdoGralCodigoCliente;

	/**
	 * Abbreviated column name, persisted by the EstadoAcuerdoFacturacionEnum constant name;
	 * renaming a constant leaves stored rows holding a name that no longer maps.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ACUER_GRAL_ESTAD_ACUER_FACTU")
	private EstadoAcuerdoFacturacionEnum acuerdoGralEstadoAcuerdoFacturacion;

	/**
	 * Same type split as the acuerdo pair: acuerdoGralLinea is a Long and lineaDestino a String.
	 */
	@Column(name = "ACUERDO_GRAL_LINEA")
	private Long acuerdoGralLinea;

	/**
	 * claseComprobante maps CLASE_COMPROBANTE and is separate from
	 * creditoMedioPagoClaseComprobante, although both use TipoClaseComprobanteEnum.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * The four cobranza interest amounts sit in separate columns and the class computes no total;
	 * a sum such as 100.00 + 0 + 25.50 + 0 = 125.50 is built by callers, who must also decide how
	 * a null amount counts.
	 */
	@Column(name = "COBR_CARG_INTE_BONI_NO_REGU")
	private BigDecimal cobranzaCargoInteresesBonificadosNoRegulados;

	/**
	 * COBR_CARG_INTE_BONI_NO_REGU and COBRA_CARGO_INTER_BONIF_REGUL are abbreviated differently,
	 * so native SQL must use each column name exactly as written here.
	 */
	@Column(name = "COBRA_CARGO_INTER_BONIF_REGUL")
	private BigDecimal cobranzaCargoInteresesBonificadosRegulados;

	@Column(name = "COBR_CARG_INTE_TRAS_NO_REGU")
	private BigDecimal cobranzaCargoInteresesTrasladadosNoRegulados;

	@Column(name = "COBRA_CARGO_INTER_TRASL_REGUL")
	private BigDecimal cobranzaCargoInteresesTrasladadosRegulados;

	/**
	 * The credit fields from here up to the CUENTA column repeat the names, columns and types used
	 * in ShvMasRegistroGanancias, but they belong to this table, so values set on one entity are
	 * not seen by the other.
	 */
	@Column(name = "CREDITO_CODIGO_CLIENTE")
	private String creditoCodigoCliente;

	@Column(name = "CREDITO_DAKOTA_CODIGO_TARIFA")
	private String creditoDakotaCodigoTarifa;

	/**
	 * Field and column names differ: JPQL refers to creditoDakotaFechaVencimientoMora, native SQL
	 * to CREDI_DAKOT_FECHA_VENCI_MORA.
	 */
	@Column(name = "CREDI_DAKOT_FECHA_VENCI_MORA")
	private Date creditoDakotaFechaVencimientoMora;

	@Column(name = "CREDI_DAKOT_INDIC_PETIC_CORTE")
	private String creditoDakotaIndicadorPeticionCorte;

	@Column(name = "CREDITO_GRAL_FECHA_ALTA")
	private Date creditoGralFechaAlta;

	@Column(name = "CREDITO_GRAL_FECHA_EMISION")
	private Date creditoGralFechaEmision;

	@Column(name = "CREDI_GRAL_FECHA_ULTIM_MOVIM")
	private Date creditoGralFechaUltimoMovimiento;

	/**
	 * BigDecimal keeps the exact value read; 10.5 and 10.50 are unequal under equals yet give 0
	 * under compareTo, so amount comparisons should use compareTo.
	 */
	@Column(name = "CREDITO_GRAL_IMPORTE")
	private BigDecimal creditoGralImporte;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_CYQ")
	private MarcaCyQEnum creditoGralMarcaCyq;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_RECLAMO")
	private MarcaReclamoEnum creditoGralMarcaReclamo;

	/**
	 * Independent of creditoGralImporte; nothing in this class derives or checks one against the
	 * other.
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

	/**
	 * cuenta maps the CUENTA column and is separate from creditoMedioPagoCuenta; neither is copied
	 * into the other.
	 */
	@Column(name = "CUENTA")
	private String cuenta;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ORIGEN")
	private EstadoOrigenEnum estadoOrigen;

	@Column(name = "FECHA_ALTA_TRAMITE_REINTEGRO")
	private Date fechaAltaTramiteReintegro;

	@Column(name = "LINEA_DESTINO")
	private String lineaDestino;

	/**
	 * numeroComprobante and sucursalComprobante are Strings, keeping leading zeros, and are
	 * distinct from the creditoMedioPago comprobante fields.
	 */
	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	/**
	 * Long wrapper; a missing reference loads as null rather than 0.
	 */
	@Column(name = "NUMERO_REFERENCIA_NC")
	private Long numeroReferenciaNC;

	/**
	 * Three-state: either SiNoEnum constant or null, so code reading it must treat null apart from
	 * both constants.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REINTEGRA_CON_INTERES")
	private SiNoEnum reintegraConInteres;

	/**
	 * remanenteTipoRemanente and tipoRemanente share TipoRemanenteEnum but map to two distinct
	 * columns, and the class never copies one into the other.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REMANENTE_TIPO_REMANENTE")
	private TipoRemanenteEnum remanenteTipoRemanente;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	/**
	 * Persisted by TipoReintegroEnum constant name; adding constants is harmless, renaming one
	 * breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_REINTEGRO")
	private TipoReintegroEnum tipoReintegro;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_REMANENTE")
	private TipoRemanenteEnum tipoRemanente;

	/**
	 * Procedure number, kept separately from fechaAltaTramiteReintegro; setting one does not set
	 * the other.
	 */
	@Column(name = "TRAMITE_REINTEGRO")
	private Long tramiteReintegro;

	public String getAcuerdoFacturacionDestino() {
		return acuerdoFacturacionDestino;
	}

	public void setAcuerdoFacturacionDestino(String acuerdoFacturacionDestino) {
		this.acuerdoFacturacionDestino = acuerdoFacturacionDestino;
	}

	/**
	 * Returns the boxed value or null; arithmetic on it auto-unboxes and throws
	 * NullPointerException when null.
	 */
	public Long getAcuerdoGralAcuerdoFacturacion() {
		return acuerdoGralAcuerdoFacturacion;
	}

	public void setAcuerdoGralAcuerdoFacturacion(Long acuerdoGralAcuerdoFacturacion) {
		this.acuerdoGralAcuerdoFacturacion = acuerdoGralAcuerdoFacturacion;
	}

	public Long getAcuerdoGralCodigoCliente() {
		return acuerdoGralCodigoCliente;
	}

	public void setAcuerdoGralCodigoCliente(Long acuerdoGralCodigoCliente) {
		this.acuerdoGralCodigoCliente = acuerdoGralCodigoCliente;
	}

	/**
	 * Returns null when the column is NULL; a switch on the result throws NullPointerException in
	 * that case, so check for null before switching.
	 */
	public EstadoAcuerdoFacturacionEnum getAcuerdoGralEstadoAcuerdoFacturacion() {
		return acuerdoGralEstadoAcuerdoFacturacion;
	}

	public void setAcuerdoGralEstadoAcuerdoFacturacion(EstadoAcuerdoFacturacionEnum acuerdoGralEstadoAcuerdoFacturacion) {
		this.acuerdoGralEstadoAcuerdoFacturacion = acuerdoGralEstadoAcuerdoFacturacion;
	}

	public Long getAcuerdoGralLinea() {
		return acuerdoGralLinea;
	}

	public void setAcuerdoGralLinea(Long acuerdoGralLinea) {
		this.acuerdoGralLinea = acuerdoGralLinea;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public BigDecimal getCobranzaCargoInteresesBonificadosNoRegulados() {
		return cobranzaCargoInteresesBonificadosNoRegulados;
	}

	/**
	 * Accepts any BigDecimal, including null or a negative value, and keeps its scale as given.
	 */
	public void setCobranzaCargoInteresesBonificadosNoRegulados(BigDecimal cobranzaCargoInteresesBonificadosNoRegulados) {
		this.cobranzaCargoInteresesBonificadosNoRegulados = cobranzaCargoInteresesBonificadosNoRegulados;
	}

	public BigDecimal getCobranzaCargoInteresesBonificadosRegulados() {
		return cobranzaCargoInteresesBonificadosRegulados;
	}

	public void setCobranzaCargoInteresesBonificadosRegulados(BigDecimal cobranzaCargoInteresesBonificadosRegulados) {
		this.cobranzaCargoInteresesBonificadosRegulados = cobranzaCargoInteresesBonificadosRegulados;
	}

	public BigDecimal getCobranzaCargoInteresesTrasladadosNoRegulados() {
		return cobranzaCargoInteresesTrasladadosNoRegulados;
	}

	public void setCobranzaCargoInteresesTrasladadosNoRegulados(BigDecimal cobranzaCargoInteresesTrasladadosNoRegulados) {
		this.cobranzaCargoInteresesTrasladadosNoRegulados = cobranzaCargoInteresesTrasladadosNoRegulados;
	}

	public BigDecimal getCobranzaCargoInteresesTrasladadosRegulados() {
		return cobranzaCargoInteresesTrasladadosRegulados;
	}

	public void setCobranzaCargoInteresesTrasladadosRegulados(BigDecimal cobranzaCargoInteresesTrasladadosRegulados) {
		this.cobranzaCargoInteresesTrasladadosRegulados = cobranzaCargoInteresesTrasladadosRegulados;
	}

	/**
	 * Same String rule as in ShvMasRegistroGanancias: leading zeros and letters come back exactly
	 * as stored.
	 */
	public String getCreditoCodigoCliente() {
		return creditoCodigoCliente;
	}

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

	public TipoFacturaEnum getCreditoTagetikTipoFactura() {
		return creditoTagetikTipoFactura;
	}

	public void setCreditoTagetikTipoFactura(TipoFacturaEnum creditoTagetikTipoFactura) {
		this.creditoTagetikTipoFactura = creditoTagetikTipoFactura;
	}

	public String getCuenta() {
		return cuenta;
	}

	/**
	 * Accepts any String, null included, with no trimming or length check against the CUENTA
	 * column.
	 */
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	/**
	 * Same shared-reference rule as the other Date getters: mutating the returned object mutates
	 * this entity.
	 */
	public Date getFechaAltaTramiteReintegro() {
		return fechaAltaTramiteReintegro;
	}

	public void setFechaAltaTramiteReintegro(Date fechaAltaTramiteReintegro) {
		this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
	}

	public String getLineaDestino() {
		return lineaDestino;
	}

	public void setLineaDestino(String lineaDestino) {
		this.lineaDestino = lineaDestino;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Long getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(Long numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public SiNoEnum getReintegraConInteres() {
		return reintegraConInteres;
	}

	public void setReintegraConInteres(SiNoEnum reintegraConInteres) {
		this.reintegraConInteres = reintegraConInteres;
	}

	public TipoRemanenteEnum getRemanenteTipoRemanente() {
		return remanenteTipoRemanente;
	}

	/**
	 * Replaces only remanenteTipoRemanente; tipoRemanente is left as it was.
	 */
	public void setRemanenteTipoRemanente(TipoRemanenteEnum remanenteTipoRemanente) {
		this.remanenteTipoRemanente = remanenteTipoRemanente;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	/**
	 * A switch on the returned TipoReintegroEnum throws NullPointerException when the column was
	 * NULL.
	 */
	public TipoReintegroEnum getTipoReintegro() {
		return tipoReintegro;
	}

	public void setTipoReintegro(TipoReintegroEnum tipoReintegro) {
		this.tipoReintegro = tipoReintegro;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	/**
	 * Boxed Long: == compares object identity and Long.valueOf only guarantees caching from -128
	 * to 127, so compare a value such as 1000 with equals.
	 */
	public Long getTramiteReintegro() {
		return tramiteReintegro;
	}

	/**
	 * Replaces only the procedure number; fechaAltaTramiteReintegro keeps its value and must be
	 * set separately.
	 */
	public void setTramiteReintegro(Long tramiteReintegro) {
		this.tramiteReintegro = tramiteReintegro;
	}
}
