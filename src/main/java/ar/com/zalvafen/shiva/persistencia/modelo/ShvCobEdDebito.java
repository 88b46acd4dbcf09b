/*
 * Maps one row of table SHV_COB_ED_DEBITO to a JPA entity whose identity is the embedded pair in
 * ShvCobEdDebitoPk: the debit id plus the cobro it belongs to. Every other field maps one column
 * directly. Enums are written by constant name, amounts are BigDecimal and dates are
 * java.util.Date. Numbers are boxed, so a SQL NULL reads back as null. No method computes,
 * validates or links values; each getter returns what the last setter or the provider stored.
 * Amounts, their currencies and the exchange rates therefore agree only if the caller keeps them
 * so.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTramiteDeimosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_DEBITO.
 */
@Entity
@Table(name = "SHV_COB_ED_DEBITO")
public class ShvCobEdDebito extends Modelo {

	/**
	 * Fixed serial version, so a serialized instance stays readable by another build of this class
	 * only while field changes stay serialization-compatible; changing the value breaks reading
	 * streams written with the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key is embedded rather than generated: no sequence fills it, so both the debit id and
	 * the cobro inside pk must be set before persist, and that pair must be unique in the table.
	 */
	@EmbeddedId
	private ShvCobEdDebitoPk pk;

	@Column(name = "ACUERDO_FACTURACION")
	private String acuerdoFacturacion;

	/**
	 * Like every EnumType.STRING field here, the column holds the constant's name, not its
	 * ordinal: reordering constants of SiNoEnum is harmless, but renaming or removing one leaves
	 * stored names that no longer map, and reading such a row fails.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_COBRAR_SEG_VENCIMIENTO")
	private SiNoEnum checkCobrarSegVencimiento;

	/**
	 * The field keeps the column's own spelling CHECK_DESTRANFERIR_TERCEROS; JPQL queries use the
	 * field name and native SQL the column name, so renaming one side alone breaks queries written
	 * against it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_DESTRANFERIR_TERCEROS")
	private SiNoEnum checkDestranferirTerceros;

	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum checkSinDiferenciaCambio;

	/**
	 * Integer, unlike the Long counters elsewhere in this class; a NULL column arrives as null, so
	 * unboxing it into an int throws NullPointerException.
	 */
	@Column(name = "CICLO_FACTURACION")
	private Integer cicloFacturacion;

	/**
	 * Stored by constant name; this and tipoComprobante further down are separate columns with
	 * separate enum types, and nothing here ties one to the other.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	@Column(name = "CODIGO_TARIFA")
	private String codigoTarifa;

	/**
	 * Numeric column read as Long, while cuit below is text, so any leading zeros or separators in
	 * cuit are kept exactly as set.
	 */
	@Column(name = "CUENTA")
	private Long cuenta;

	@Column(name = "CUIT")
	private String cuit;

	@Column(name = "CUOTA")
	private Long cuota;

	/**
	 * The five DMOS_-prefixed columns are mapped independently; no setter here checks one of them
	 * against another.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DMOS_APROPIACION_EN_DEIMOS")
	private SiNoEnum dmosApropiacionEnDeimos;

	@Column(name = "DMOS_CANTIDAD_DE_CUOTAS")
	private Long dmosCantidadDeCuotas;

	/**
	 * The field name adds "De" that the column DMOS_CANTIDAD_CUOTAS_PAGAS lacks; JPQL must say
	 * dmosCantidadDeCuotasPagas.
	 */
	@Column(name = "DMOS_CANTIDAD_CUOTAS_PAGAS")
	private Long dmosCantidadDeCuotasPagas;

	@Enumerated(EnumType.STRING)
	@Column(name = "DMOS_ESTADO_TRAMITE")
	private EstadoTramiteDeimosEnum dmosEstadoTramite;

	/**
	 * A separate column from NUMERO_CONVENIO further down; the two are set and stored
	 * independently and may hold different values.
	 */
	@Column(name = "DMOS_NUMERO_CONVENIO")
	private Long dmosNumeroConvenio;

	/**
	 * Plain text rather than an enum, so any string is accepted and stored unchanged, unlike the
	 * enum-typed estado fields that follow.
	 */
	@Column(name = "ESTADO_ACUERDO_FACTURACION")
	private String estadoAcuerdoFacturacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_CONCEPTO_TERCEROS")
	private EstadoConceptoTercerosEnum estadoConceptoTerceros;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_DUC")
	private EstadoDUCEnum estadoDuc;

	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ORIGEN")
	private EstadoOrigenEnum estadoOrigen;

	/**
	 * Each Date setter keeps the caller's object itself, and each getter hands that same object
	 * back. Calling setTime on it from either side changes this entity's value and can change what
	 * is written on the next flush.
	 */
	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Column(name = "FECHA_PUESTA_COBRO")
	private Date fechaPuestaCobro;

	@Column(name = "FECHA_TIPO_CAMBIO")
	private Date fechaTipoCambio;

	@Column(name = "FECHA_ULTIMO_PAGO_PARCIAL")
	private Date fechaUltimoPagoParcial;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "FECHA_VENCIMIENTO_MORA")
	private Date fechaVencimientoMora;

	/**
	 * The field spells out Edicion while the column abbreviates it as
	 * HABILITAR_EDIC_SIN_DIF_CAMBIO; the short form exists only on the database side.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "HABILITAR_EDIC_SIN_DIF_CAMBIO")
	private SiNoEnum habilitarEdicionSinDifCambio;

	@Column(name = "HOLDING")
	private String holding;

	/**
	 * Same column name and type as idClienteLegado in ShvCobEdDocumentoCap, but each entity maps
	 * its own table and nothing here links the two.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * Text, unlike the Long debit id inside pk, so comparing it with pk.getIdDebito() needs an
	 * explicit conversion.
	 */
	@Column(name = "ID_DEBITO_REFERENCIA")
	private String idDebitoReferencia;

	/**
	 * An identifier held as BigDecimal. Compare values with compareTo, since equals also checks
	 * scale: 5 and 5.0 differ under equals, yet compareTo returns 0.
	 */
	@Column(name = "ID_DOC_CUENTA_COBRANZA")
	private BigDecimal idDocCuentaCobranza;

	/**
	 * The column name is the abbreviated IMP_1ER_VENC_PESIF_FEC_COTIZ while the field is the long
	 * form; only the field name works in JPQL.
	 */
	@Column(name = "IMP_1ER_VENC_PESIF_FEC_COTIZ")
	private BigDecimal importe1erVencimientoPesificadoFechaCotizacion;

	/**
	 * From here on, amounts keep whatever scale they were set or read with, because the class
	 * never rounds or rescales. importeACobrar and monedaImporteACobrar are separate columns that
	 * nothing here keeps in step.
	 */
	@Column(name = "IMPORTE_A_COBRAR")
	private BigDecimal importeACobrar;

	@Column(name = "IMPORTE_PRI_VENC_MONEDA_ORIGEN")
	private BigDecimal importePriVencMonedaOrigen;

	@Column(name = "IMPORTE_PRI_VENC_PESIFICADO")
	private BigDecimal importePriVencPesificado;

	@Column(name = "IMPORTE_PRI_VENC_TERCEROS")
	private BigDecimal importePriVencTerceros;

	@Column(name = "IMPORTE_SEG_VENC")
	private BigDecimal importeSegVenc;

	@Column(name = "IMPORTE_SEG_VENC_TERCEROS")
	private BigDecimal importeSegVencTerceros;

	@Column(name = "IMPORTE_TERCEROS_TRANSFERIDOS")
	private BigDecimal importeTercerosTransferidos;

	/**
	 * A text column, not a SiNoEnum like the check and marca flags, so any string is accepted.
	 */
	@Column(name = "INDICADOR_PETICION_CORTE")
	private String indicadorPeticionCorte;

	/**
	 * Separate from dmosApropiacionEnDeimos above; the two SiNoEnum columns are set independently.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MARCA_APROPIAR_DEIMOS")
	private SiNoEnum marcaApropiarDeimos;

	@Enumerated(EnumType.STRING)
	@Column(name = "MARCA_CYQ")
	private MarcaCyQEnum marcaCyq;

	@Enumerated(EnumType.STRING)
	@Column(name = "MARCA_MIGRADO_DEIMOS")
	private SiNoEnum marcaMigradoDeimos;

	@Enumerated(EnumType.STRING)
	@Column(name = "MARCA_RECLAMO")
	private MarcaReclamoEnum marcaReclamo;

	@Column(name = "MARKETING_CUSTOMER_GROUP")
	private String marketingCustomerGroup;

	/**
	 * moneda and monedaImporteACobrar are independent MonedaEnum columns; setting one never
	 * changes the other or any amount.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_A_COBRAR")
	private MonedaEnum monedaImporteACobrar;

	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	@Column(name = "NUMERO_CONVENIO")
	private Long numeroConvenio;

	@Column(name = "NUMERO_REFERENCIA_DUC")
	private String numeroReferenciaDuc;

	/**
	 * Long, while numeroReferenciaDuc above is text, so the two references cannot be compared
	 * without a conversion.
	 */
	@Column(name = "NUMERO_REFERENCIA_MIC")
	private Long numeroReferenciaMic;

	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN")
	private OrigenDebitoEnum origen;

	@Enumerated(EnumType.STRING)
	@Column(name = "POSIBILIDAD_DESTRANSFERENCIA")
	private SiNoEnum posibilidadDestransferencia;

	@Column(name = "RAZON_SOCIAL_CLIENTE")
	private String razonSocialCliente;

	/**
	 * The three RESULTADO_VALIDACION_ columns are written independently: the code and description
	 * are free text, and the estado is stored by constant name. Nothing here clears the error
	 * texts when the estado changes.
	 */
	@Column(name = "RESULTADO_VALIDACION_COD_ERR")
	private String resultadoValidacionCodigoError;

	@Column(name = "RESULTADO_VALIDACION_DESC_ERR")
	private String resultadoValidacionDescripcionError;

	@Enumerated(EnumType.STRING)
	@Column(name = "RESULTADO_VALIDACION_ESTADO")
	private EstadoDebitoImportadoEnum resultadoValidacionEstado;

	@Column(name = "SALDO_PESIFICADO")
	private BigDecimal saldoPesificado;

	@Column(name = "SALDO_PESIF_FECHA_COTIZACION")
	private BigDecimal saldoPesificadoFechaCotizacion;

	@Column(name = "SALDO_PRI_VENC_MONEDA_ORIGEN")
	private BigDecimal saldoPriVencMonedaOrigen;

	/**
	 * These three columns differ only in where the NO falls: SALDO_TERC_FINAN_NO_TRANSF,
	 * SALDO_TERC_FINAN_TRANSF and SALDO_TERC_NO_FINAN_TRANSF. The field names mark that part with
	 * capital NO, so match them carefully when mapping or querying.
	 */
	@Column(name = "SALDO_TERC_FINAN_NO_TRANSF")
	private BigDecimal saldoTerceroFinanciableNOTransferible;

	@Column(name = "SALDO_TERC_FINAN_TRANSF")
	private BigDecimal saldoTerceroFinanciableTransferible;

	@Column(name = "SALDO_TERC_NO_FINAN_TRANSF")
	private BigDecimal saldoTerceroNOFinanciableTransferible;

	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "SOCIEDAD")
	private SociedadEnum sociedad;

	/**
	 * subtipo and subtipoDakota are separate free-text columns; neither is derived from the other.
	 */
	@Column(name = "SUBTIPO")
	private String subtipo;

	@Column(name = "SUBTIPO_DAKOTA")
	private String subtipoDakota;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	/**
	 * tipoCambioFechaCotizacion and tipoDeCambio are two independent BigDecimal rates; no amount
	 * field is derived from either, so changing a rate leaves every stored amount as it was.
	 */
	@Column(name = "TIPO_CAMBIO_FECHA_COTIZACION")
	private BigDecimal tipoCambioFechaCotizacion;

	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Column(name = "TIPO_DE_CAMBIO")
	private BigDecimal tipoDeCambio;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_DUC")
	private TipoDUCEnum tipoDuc;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_FACTURA")
	private TipoFacturaEnum tipoFactura;

	@Column(name = "UNIDAD_OPERATIVA")
	private String unidadOperativa;

	/**
	 * Returns the key object itself, so changing its idDebito or cobro changes this entity's
	 * identity too.
	 */
	public ShvCobEdDebitoPk getPk() {
		return pk;
	}

	/**
	 * Set the key before persist only: JPA leaves the effect of changing a managed entity's
	 * primary key undefined, and the row is located by the pair inside it.
	 */
	public void setPk(ShvCobEdDebitoPk pk) {
		this.pk = pk;
	}

	public String getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public void setAcuerdoFacturacion(String acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	public SiNoEnum getCheckCobrarSegVencimiento() {
		return checkCobrarSegVencimiento;
	}

	public void setCheckCobrarSegVencimiento(SiNoEnum checkCobrarSegVencimiento) {
		this.checkCobrarSegVencimiento = checkCobrarSegVencimiento;
	}

	public SiNoEnum getCheckDestranferirTerceros() {
		return checkDestranferirTerceros;
	}

	public void setCheckDestranferirTerceros(SiNoEnum checkDestranferirTerceros) {
		this.checkDestranferirTerceros = checkDestranferirTerceros;
	}

	public SiNoEnum getCheckSinDiferenciaCambio() {
		return checkSinDiferenciaCambio;
	}

	public void setCheckSinDiferenciaCambio(SiNoEnum checkSinDiferenciaCambio) {
		this.checkSinDiferenciaCambio = checkSinDiferenciaCambio;
	}

	public Integer getCicloFacturacion() {
		return cicloFacturacion;
	}

	public void setCicloFacturacion(Integer cicloFacturacion) {
		this.cicloFacturacion = cicloFacturacion;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getCodigoTarifa() {
		return codigoTarifa;
	}

	public void setCodigoTarifa(String codigoTarifa) {
		this.codigoTarifa = codigoTarifa;
	}

	public Long getCuenta() {
		return cuenta;
	}

	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Long getCuota() {
		return cuota;
	}

	public void setCuota(Long cuota) {
		this.cuota = cuota;
	}

	public SiNoEnum getDmosApropiacionEnDeimos() {
		return dmosApropiacionEnDeimos;
	}

	public void setDmosApropiacionEnDeimos(SiNoEnum dmosApropiacionEnDeimos) {
		this.dmosApropiacionEnDeimos = dmosApropiacionEnDeimos;
	}

	public Long getDmosCantidadDeCuotas() {
		return dmosCantidadDeCuotas;
	}

	public void setDmosCantidadDeCuotas(Long dmosCantidadDeCuotas) {
		this.dmosCantidadDeCuotas = dmosCantidadDeCuotas;
	}

	public Long getDmosCantidadDeCuotasPagas() {
		return dmosCantidadDeCuotasPagas;
	}

	public void setDmosCantidadDeCuotasPagas(Long dmosCantidadDeCuotasPagas) {
		this.dmosCantidadDeCuotasPagas = dmosCantidadDeCuotasPagas;
	}

	public EstadoTramiteDeimosEnum getDmosEstadoTramite() {
		return dmosEstadoTramite;
	}

	public void setDmosEstadoTramite(EstadoTramiteDeimosEnum dmosEstadoTramite) {
		this.dmosEstadoTramite = dmosEstadoTramite;
	}

	public Long getDmosNumeroConvenio() {
		return dmosNumeroConvenio;
	}

	public void setDmosNumeroConvenio(Long dmosNumeroConvenio) {
		this.dmosNumeroConvenio = dmosNumeroConvenio;
	}

	public String getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}

	public void setEstadoAcuerdoFacturacion(String estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public EstadoConceptoTercerosEnum getEstadoConceptoTerceros() {
		return estadoConceptoTerceros;
	}

	public void setEstadoConceptoTerceros(EstadoConceptoTercerosEnum estadoConceptoTerceros) {
		this.estadoConceptoTerceros = estadoConceptoTerceros;
	}

	public EstadoDUCEnum getEstadoDuc() {
		return estadoDuc;
	}

	public void setEstadoDuc(EstadoDUCEnum estadoDuc) {
		this.estadoDuc = estadoDuc;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	/**
	 * Stores the given reference; pass a fresh Date if the caller keeps using and changing its
	 * own.
	 */
	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaPuestaCobro() {
		return fechaPuestaCobro;
	}

	public void setFechaPuestaCobro(Date fechaPuestaCobro) {
		this.fechaPuestaCobro = fechaPuestaCobro;
	}

	public Date getFechaTipoCambio() {
		return fechaTipoCambio;
	}

	public void setFechaTipoCambio(Date fechaTipoCambio) {
		this.fechaTipoCambio = fechaTipoCambio;
	}

	public Date getFechaUltimoPagoParcial() {
		return fechaUltimoPagoParcial;
	}

	public void setFechaUltimoPagoParcial(Date fechaUltimoPagoParcial) {
		this.fechaUltimoPagoParcial = fechaUltimoPagoParcial;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Date getFechaVencimientoMora() {
		return fechaVencimientoMora;
	}

	public void setFechaVencimientoMora(Date fechaVencimientoMora) {
		this.fechaVencimientoMora = fechaVencimientoMora;
	}

	public SiNoEnum getHabilitarEdicionSinDifCambio() {
		return habilitarEdicionSinDifCambio;
	}

	public void setHabilitarEdicionSinDifCambio(SiNoEnum habilitarEdicionSinDifCambio) {
		this.habilitarEdicionSinDifCambio = habilitarEdicionSinDifCambio;
	}

	public String getHolding() {
		return holding;
	}

	public void setHolding(String holding) {
		this.holding = holding;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdDebitoReferencia() {
		return idDebitoReferencia;
	}

	public void setIdDebitoReferencia(String idDebitoReferencia) {
		this.idDebitoReferencia = idDebitoReferencia;
	}

	/**
	 * Hands back the stored BigDecimal; because BigDecimal is immutable, unlike the Date getters
	 * this exposes nothing a caller can change in place.
	 */
	public BigDecimal getIdDocCuentaCobranza() {
		return idDocCuentaCobranza;
	}

	public void setIdDocCuentaCobranza(BigDecimal idDocCuentaCobranza) {
		this.idDocCuentaCobranza = idDocCuentaCobranza;
	}

	public BigDecimal getImporte1erVencimientoPesificadoFechaCotizacion() {
		return importe1erVencimientoPesificadoFechaCotizacion;
	}

	public void setImporte1erVencimientoPesificadoFechaCotizacion(BigDecimal importe1erVencimientoPesificadoFechaCotizacion) {
		this.importe1erVencimientoPesificadoFechaCotizacion = importe1erVencimientoPesificadoFechaCotizacion;
	}

	public BigDecimal getImporteACobrar() {
		return importeACobrar;
	}

	public void setImporteACobrar(BigDecimal importeACobrar) {
		this.importeACobrar = importeACobrar;
	}

	public BigDecimal getImportePriVencMonedaOrigen() {
		return importePriVencMonedaOrigen;
	}

	public void setImportePriVencMonedaOrigen(BigDecimal importePriVencMonedaOrigen) {
		this.importePriVencMonedaOrigen = importePriVencMonedaOrigen;
	}

	public BigDecimal getImportePriVencPesificado() {
		return importePriVencPesificado;
	}

	public void setImportePriVencPesificado(BigDecimal importePriVencPesificado) {
		this.importePriVencPesificado = importePriVencPesificado;
	}

	public BigDecimal getImportePriVencTerceros() {
		return importePriVencTerceros;
	}

	public void setImportePriVencTerceros(BigDecimal importePriVencTerceros) {
		this.importePriVencTerceros = importePriVencTerceros;
	}

	public BigDecimal getImporteSegVenc() {
		return importeSegVenc;
	}

	public void setImporteSegVenc(BigDecimal importeSegVenc) {
		this.importeSegVenc = importeSegVenc;
	}

	public BigDecimal getImporteSegVencTerceros() {
		return importeSegVencTerceros;
	}

	public void setImporteSegVencTerceros(BigDecimal importeSegVencTerceros) {
		this.importeSegVencTerceros = importeSegVencTerceros;
	}

	public BigDecimal getImporteTercerosTransferidos() {
		return importeTercerosTransferidos;
	}

	public void setImporteTercerosTransferidos(BigDecimal importeTercerosTransferidos) {
		this.importeTercerosTransferidos = importeTercerosTransferidos;
	}

	public String getIndicadorPeticionCorte() {
		return indicadorPeticionCorte;
	}

	public void setIndicadorPeticionCorte(String indicadorPeticionCorte) {
		this.indicadorPeticionCorte = indicadorPeticionCorte;
	}

	public SiNoEnum getMarcaApropiarDeimos() {
		return marcaApropiarDeimos;
	}

	public void setMarcaApropiarDeimos(SiNoEnum marcaApropiarDeimos) {
		this.marcaApropiarDeimos = marcaApropiarDeimos;
	}

	public MarcaCyQEnum getMarcaCyq() {
		return marcaCyq;
	}

	public void setMarcaCyq(MarcaCyQEnum marcaCyq) {
		this.marcaCyq = marcaCyq;
	}

	public SiNoEnum getMarcaMigradoDeimos() {
		return marcaMigradoDeimos;
	}

	public void setMarcaMigradoDeimos(SiNoEnum marcaMigradoDeimos) {
		this.marcaMigradoDeimos = marcaMigradoDeimos;
	}

	public MarcaReclamoEnum getMarcaReclamo() {
		return marcaReclamo;
	}

	public void setMarcaReclamo(MarcaReclamoEnum marcaReclamo) {
		this.marcaReclamo = marcaReclamo;
	}

	public String getMarketingCustomerGroup() {
		return marketingCustomerGroup;
	}

	public void setMarketingCustomerGroup(String marketingCustomerGroup) {
		this.marketingCustomerGroup = marketingCustomerGroup;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public MonedaEnum getMonedaImporteACobrar() {
		return monedaImporteACobrar;
	}

	public void setMonedaImporteACobrar(MonedaEnum monedaImporteACobrar) {
		this.monedaImporteACobrar = monedaImporteACobrar;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Long getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(Long numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public String getNumeroReferenciaDuc() {
		return numeroReferenciaDuc;
	}

	public void setNumeroReferenciaDuc(String numeroReferenciaDuc) {
		this.numeroReferenciaDuc = numeroReferenciaDuc;
	}

	public Long getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(Long numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public OrigenDebitoEnum getOrigen() {
		return origen;
	}

	public void setOrigen(OrigenDebitoEnum origen) {
		this.origen = origen;
	}

	public SiNoEnum getPosibilidadDestransferencia() {
		return posibilidadDestransferencia;
	}

	public void setPosibilidadDestransferencia(SiNoEnum posibilidadDestransferencia) {
		this.posibilidadDestransferencia = posibilidadDestransferencia;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getResultadoValidacionCodigoError() {
		return resultadoValidacionCodigoError;
	}

	public void setResultadoValidacionCodigoError(String resultadoValidacionCodigoError) {
		this.resultadoValidacionCodigoError = resultadoValidacionCodigoError;
	}

	public String getResultadoValidacionDescripcionError() {
		return resultadoValidacionDescripcionError;
	}

	public void setResultadoValidacionDescripcionError(String resultadoValidacionDescripcionError) {
		this.resultadoValidacionDescripcionError = resultadoValidacionDescripcionError;
	}

	public EstadoDebitoImportadoEnum getResultadoValidacionEstado() {
		return resultadoValidacionEstado;
	}

	/**
	 * Stored by constant name of EstadoDebitoImportadoEnum, so only names that exist in that enum
	 * can be read back from the column.
	 */
	public void setResultadoValidacionEstado(EstadoDebitoImportadoEnum resultadoValidacionEstado) {
		this.resultadoValidacionEstado = resultadoValidacionEstado;
	}

	public BigDecimal getSaldoPesificado() {
		return saldoPesificado;
	}

	public void setSaldoPesificado(BigDecimal saldoPesificado) {
		this.saldoPesificado = saldoPesificado;
	}

	public BigDecimal getSaldoPesificadoFechaCotizacion() {
		return saldoPesificadoFechaCotizacion;
	}

	public void setSaldoPesificadoFechaCotizacion(BigDecimal saldoPesificadoFechaCotizacion) {
		this.saldoPesificadoFechaCotizacion = saldoPesificadoFechaCotizacion;
	}

	public BigDecimal getSaldoPriVencMonedaOrigen() {
		return saldoPriVencMonedaOrigen;
	}

	public void setSaldoPriVencMonedaOrigen(BigDecimal saldoPriVencMonedaOrigen) {
		this.saldoPriVencMonedaOrigen = saldoPriVencMonedaOrigen;
	}

	public BigDecimal getSaldoTerceroFinanciableNOTransferible() {
		return saldoTerceroFinanciableNOTransferible;
	}

	public void setSaldoTerceroFinanciableNOTransferible(BigDecimal saldoTerceroFinanciableNOTransferible) {
		this.saldoTerceroFinanciableNOTransferible = saldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getSaldoTerceroFinanciableTransferible() {
		return saldoTerceroFinanciableTransferible;
	}

	public void setSaldoTerceroFinanciableTransferible(BigDecimal saldoTerceroFinanciableTransferible) {
		this.saldoTerceroFinanciableTransferible = saldoTerceroFinanciableTransferible;
	}

	public BigDecimal getSaldoTerceroNOFinanciableTransferible() {
		return saldoTerceroNOFinanciableTransferible;
	}

	public void setSaldoTerceroNOFinanciableTransferible(BigDecimal saldoTerceroNOFinanciableTransferible) {
		this.saldoTerceroNOFinanciableTransferible = saldoTerceroNOFinanciableTransferible;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public String getSubtipo() {
		return subtipo;
	}

	public void setSubtipo(String subtipo) {
		this.subtipo = subtipo;
	}

	public String getSubtipoDakota() {
		return subtipoDakota;
	}

	public void setSubtipoDakota(String subtipoDakota) {
		this.subtipoDakota = subtipoDakota;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public BigDecimal getTipoCambioFechaCotizacion() {
		return tipoCambioFechaCotizacion;
	}

	public void setTipoCambioFechaCotizacion(BigDecimal tipoCambioFechaCotizacion) {
		this.tipoCambioFechaCotizacion = tipoCambioFechaCotizacion;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public BigDecimal getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(BigDecimal tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
	}

	public TipoDUCEnum getTipoDuc() {
		return tipoDuc;
	}

	public void setTipoDuc(TipoDUCEnum tipoDuc) {
		this.tipoDuc = tipoDuc;
	}

	public TipoFacturaEnum getTipoFactura() {
		return tipoFactura;
	}

	public void setTipoFactura(TipoFacturaEnum tipoFactura) {
		this.tipoFactura = tipoFactura;
	}

	public String getUnidadOperativa() {
		return unidadOperativa;
	}

	/**
	 * As with every setter here, the value is assigned without checks; a null becomes SQL NULL on
	 * the next flush, and nothing in this class rejects it.
	 */
	public void setUnidadOperativa(String unidadOperativa) {
		this.unidadOperativa = unidadOperativa;
	}
}
