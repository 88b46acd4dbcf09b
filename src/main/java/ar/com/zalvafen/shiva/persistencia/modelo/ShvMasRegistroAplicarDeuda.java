/*
 * Maps SHV_MAS_REGISTRO_APLICAR_DEUDA as a subclass entity of ShvMasRegistro; each row shares its
 * ID_REGISTRO key with the superclass row it extends. The columns are flat and grouped by prefix:
 * debit-side (debito*) and credit-side (credito*) data, interest and cobranza amounts, third-party
 * balances, remanente types and a few flags. The accessors only read or assign a field. None
 * validates, converts, trims or derives anything, so whatever a caller sets is what gets
 * persisted. Enumerations are stored by constant name, amounts appear both as BigDecimal and as
 * String, and dates are held as mutable java.util.Date instances.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClienteTagetikEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_MAS_REGISTRO_APLICAR_DEUDA.
 */
@Entity
@Table(name = "SHV_MAS_REGISTRO_APLICAR_DEUDA")
@PrimaryKeyJoinColumn(name = "ID_REGISTRO")
public class ShvMasRegistroAplicarDeuda extends ShvMasRegistro {

	/**
	 * Java serialization compares this value when reading an instance back, and changing it
	 * rejects instances written under the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the constant's name in a text column, so renaming a TratamientoInteresesEnum
	 * constant leaves existing rows holding a name that no longer maps back.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ACCION_SOBRE_INTERESES")
	private TratamientoInteresesEnum accionSobreIntereses;

	/**
	 * Held as text, while acuerdoGralCodigoCliente just below is numeric; moving a value between
	 * them needs an explicit conversion.
	 */
	@Column(name = "ACUERDO_FACTURACION_DESTINO")
	private String acuerdoFacturacionDestino;

	/**
	 * A Long wrapper, so an empty column reads as null; a caller that unboxes it into a primitive
	 * long gets a NullPointerException in that case.
	 */
	@Column(name = "ACUERDO_GRAL_CODIGO_CLIENTE")
	private Long acuerdoGralCodigoCliente;

	/**
	 * First of four cobranza interest amounts, split into Bonificados and Trasladados, each one
	 * Regulados or NoRegulados; the four are independent columns and no total is kept.
	 */
	@Column(name = "COBR_APRO_INTE_BONI_NO_REGU")
	private BigDecimal cobranzaApropiacionInteresesBonificadosNoRegulados;

	/**
	 * The column spelling differs from its NoRegulados sibling (COBRA_APROP_INTER_BONIF_REGUL
	 * against COBR_APRO_INTE_BONI_NO_REGU), so one name cannot be derived from the other.
	 */
	@Column(name = "COBRA_APROP_INTER_BONIF_REGUL")
	private BigDecimal cobranzaApropiacionInteresesBonificadosRegulados;

	/**
	 * Same abbreviation pattern as the Bonificados NoRegulados column above, applied to
	 * Trasladados.
	 */
	@Column(name = "COBR_APRO_INTE_TRAS_NO_REGU")
	private BigDecimal cobranzaApropiacionInteresesTrasladadosNoRegulados;

	/**
	 * Again uses the longer COBRA_APROP_INTER_ prefix, like the Bonificados Regulados column.
	 */
	@Column(name = "COBRA_APROP_INTER_TRASL_REGUL")
	private BigDecimal cobranzaApropiacionInteresesTrasladadosRegulados;

	/**
	 * A client code kept as text, whereas acuerdoGralCodigoCliente is a Long, so "123" and 123L
	 * never compare equal without a conversion.
	 */
	@Column(name = "CREDITO_CODIGO_CLIENTE")
	private String creditoCodigoCliente;

	/**
	 * Credit-side Dakota columns; the debit side declares a parallel group (debitoDakota*) with
	 * the same types, and nothing links the two.
	 */
	@Column(name = "CREDITO_DAKOTA_CODIGO_TARIFA")
	private String creditoDakotaCodigoTarifa;

	@Column(name = "CREDI_DAKOT_FECHA_VENCI_MORA")
	private Date creditoDakotaFechaVencimientoMora;

	/**
	 * The indicator is free text, not a SiNoEnum like creditoMigrado, so no set of allowed values
	 * is enforced.
	 */
	@Column(name = "CREDI_DAKOT_INDIC_PETIC_CORTE")
	private String creditoDakotaIndicadorPeticionCorte;

	/**
	 * Credit dates for alta, emision and ultimo movimiento; no ordering between them is checked
	 * here.
	 */
	@Column(name = "CREDITO_GRAL_FECHA_ALTA")
	private Date creditoGralFechaAlta;

	@Column(name = "CREDITO_GRAL_FECHA_EMISION")
	private Date creditoGralFechaEmision;

	@Column(name = "CREDI_GRAL_FECHA_ULTIM_MOVIM")
	private Date creditoGralFechaUltimoMovimiento;

	/**
	 * BigDecimal keeps exact decimals, but equals also compares scale: 10.0 and 10.00 differ, so
	 * use compareTo when checking this against creditoGralSaldo.
	 */
	@Column(name = "CREDITO_GRAL_IMPORTE")
	private BigDecimal creditoGralImporte;

	/**
	 * CyQ and reclamo marks of the credit; the debit side repeats both with the same enum types.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_CYQ")
	private MarcaCyQEnum creditoGralMarcaCyq;

	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_GRAL_MARCA_RECLAMO")
	private MarcaReclamoEnum creditoGralMarcaReclamo;

	/**
	 * Stored independently of creditoGralImporte; a saldo above the importe is not rejected here.
	 */
	@Column(name = "CREDITO_GRAL_SALDO")
	private BigDecimal creditoGralSaldo;

	/**
	 * The class of the payment-method comprobante, kept separate from its tipo in
	 * creditoMedioPagoTipoComprobante.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_CLASE_COMPRO")
	private TipoClaseComprobanteEnum creditoMedioPagoClaseComprobante;

	/**
	 * Account and reference identifiers stay text, so any leading zeros or separators are kept
	 * exactly as set.
	 */
	@Column(name = "CREDITO_MEDIO_PAGO_CUENTA")
	private String creditoMedioPagoCuenta;

	@Column(name = "CREDI_MEDIO_PAGO_NRO_REFER_MIC")
	private String creditoMedioPagoNroReferenciaMic;

	/**
	 * Numero and sucursal of the comprobante are two separate text columns; joining them into a
	 * full document number is left to callers.
	 */
	@Column(name = "CREDI_MEDIO_PAGO_NUMER_COMPR")
	private String creditoMedioPagoNumeroComprobante;

	@Column(name = "CREDI_MEDIO_PAGO_SUCUR_COMPR")
	private String creditoMedioPagoSucursalComprobante;

	/**
	 * Shares TipoComprobanteEnum with creditoMedioPagoTipoCredito below; the two columns are
	 * independent and nothing keeps them consistent.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_TIPO_COMPRO")
	private TipoComprobanteEnum creditoMedioPagoTipoComprobante;

	/**
	 * Uses the comprobante enumeration as well, so a tipo de credito can only take a
	 * TipoComprobanteEnum constant or null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDIT_MEDIO_PAGO_TIPO_CREDIT")
	private TipoComprobanteEnum creditoMedioPagoTipoCredito;

	/**
	 * Null here means the column is empty, which is distinct from storing the No constant of
	 * SiNoEnum.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_MIGRADO")
	private SiNoEnum creditoMigrado;

	/**
	 * Integer wrapper, so an absent ciclo is null rather than 0.
	 */
	@Column(name = "CREDITO_TAGETIK_CICLO_FACTURAC")
	private Integer creditoTagetikCicloFacturacion;

	/**
	 * Text, so a CUIT written with or without hyphens is stored as given and two spellings of one
	 * CUIT do not compare equal.
	 */
	@Column(name = "CREDITO_TAGETIK_CUIT")
	private String creditoTagetikCuit;

	@Column(name = "CREDI_TAGET_MARKE_CUSTO_GROUP")
	private String creditoTagetikMarketingCustomerGroup;

	@Column(name = "CREDI_TAGET_RAZON_SOCIA_CLIEN")
	private String creditoTagetikRazonSocialCliente;

	/**
	 * Plain text on the credit side, whereas debitoTagetikTipoCliente is a TipoClienteTagetikEnum;
	 * values here are not checked against that enumeration.
	 */
	@Column(name = "CREDITO_TAGETIK_TIPO_CLIENTE")
	private String creditoTagetikTipoCliente;

	/**
	 * Same TipoFacturaEnum as debitoTagetikTipoFactura, stored by constant name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CREDITO_TAGETIK_TIPO_FACTURA")
	private TipoFacturaEnum creditoTagetikTipoFactura;

	/**
	 * An account column with no credito or debito prefix; it is separate from
	 * creditoMedioPagoCuenta and debitoImputadoGralCuentaDebito.
	 */
	@Column(name = "CUENTA")
	private String cuenta;

	/**
	 * Debit-side counterpart of the creditoDakota* group, with identical types.
	 */
	@Column(name = "DEBITO_DAKOTA_CODIGO_TARIFA")
	private String debitoDakotaCodigoTarifa;

	@Column(name = "DEBIT_DAKOT_FECHA_VENCI_MORA")
	private Date debitoDakotaFechaVencimientoMora;

	@Column(name = "DEBIT_DAKOT_INDIC_PETIC_CORTE")
	private String debitoDakotaIndicadorPeticionCorte;

	/**
	 * Start of the debitoImputadoGral* group, the largest set of columns describing the imputed
	 * debit.
	 */
	@Column(name = "DEBITO_IMPUTADO_GRAL_ACUERDO")
	private String debitoImputadoGralAcuerdo;

	/**
	 * Same TipoClaseComprobanteEnum as creditoMedioPagoClaseComprobante.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBIT_IMPUT_GRAL_CLASE_COMPR")
	private TipoClaseComprobanteEnum debitoImputadoGralClaseComprobante;

	/**
	 * Reuses EstadoOrigenEnum, the same type as estadoOrigen further down, but the two are stored
	 * in separate columns.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBI_IMPU_GRAL_CODI_ESTA_FACT")
	private EstadoOrigenEnum debitoImputadoGralCodigoEstadoFactura;

	@Column(name = "DEBIT_IMPUT_GRAL_CUENT_DEBIT")
	private String debitoImputadoGralCuentaDebito;

	@Column(name = "DEBITO_IMPUTADO_GRAL_CUOTA")
	private String debitoImputadoGralCuota;

	/**
	 * Acuerdo, concepto terceros and DUC states each have their own enumeration, so a constant
	 * from one cannot be assigned to another.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBI_IMPU_GRAL_ESTA_ACUE_FACT")
	private EstadoAcuerdoFacturacionEnum debitoImputadoGralEstadoAcuerdoFacturacion;

	@Enumerated(EnumType.STRING)
	@Column(name = "DEBI_IMPU_GRAL_ESTA_CONC_TERC")
	private EstadoConceptoTercerosEnum debitoImputadoGralEstadoConceptoTerceros;

	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_IMPUTAD_GRAL_ESTADO_DUC")
	private EstadoDUCEnum debitoImputadoGralEstadoDuc;

	/**
	 * Four debit dates (emision, puesta al cobro, ultimo pago parcial, vencimiento); none is
	 * checked against the others.
	 */
	@Column(name = "DEBIT_IMPUT_GRAL_FECHA_EMISI")
	private Date debitoImputadoGralFechaEmision;

	@Column(name = "DEBI_IMPU_GRAL_FECH_PUES_COBR")
	private Date debitoImputadoGralFechaPuestaCobro;

	@Column(name = "DEB_IMP_GRA_FEC_ULT_PAG_PAR")
	private Date debitoImputadoGralFechaUltimoPagoParcial;

	@Column(name = "DEBIT_IMPUT_GRAL_FECHA_VENCI")
	private Date debitoImputadoGralFechaVencimiento;

	/**
	 * Debit amounts here are text, unlike the BigDecimal credit amounts, so arithmetic needs
	 * parsing, for example new BigDecimal("1500.50"), and no number format is enforced.
	 */
	@Column(name = "DEBI_IMPU_GRAL_IMPO_PRIM_VENC")
	private String debitoImputadoGralImportePrimerVencimiento;

	/**
	 * Also text: the primer vencimiento amount including terceros is kept apart from the one above
	 * and not computed from it.
	 */
	@Column(name = "DEB_IMP_GRA_IMP_PRI_VEN_CON_TER")
	private String debitoImputadoGralImportePrimerVencimientoConTerceros;

	/**
	 * A text amount for the segundo vencimiento, set independently of the primer vencimiento
	 * columns.
	 */
	@Column(name = "DEBI_IMPU_GRAL_IMPO_SEGU_VENC")
	private String debitoImputadoGralImporteSegundoVencimiento;

	/**
	 * Text, while the debitoSaldosTerceros* balances below are BigDecimal, so the two kinds of
	 * terceros figures need conversion before they are compared.
	 */
	@Column(name = "DEBI_IMPU_GRAL_IMPO_TERC_TRAN")
	private String debitoImputadoGralImporteTercerosTransferibles;

	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_IMPUTADO_GRAL_MARCA_CYQ")
	private MarcaCyQEnum debitoImputadoGralMarcaCyq;

	@Enumerated(EnumType.STRING)
	@Column(name = "DEBIT_IMPUT_GRAL_MARCA_RECLA")
	private MarcaReclamoEnum debitoImputadoGralMarcaReclamo;

	/**
	 * Comprobante number, convenio and MIC reference stay text so their exact formatting is kept.
	 */
	@Column(name = "DEBIT_IMPUT_GRAL_NUMER_COMPR")
	private String debitoImputadoGralNumeroComprobante;

	@Column(name = "DEBIT_IMPUT_GRAL_NUMER_CONVE")
	private String debitoImputadoGralNumeroConvenio;

	@Column(name = "DEBI_IMPU_GRAL_NUME_REFE_MIC")
	private String debitoImputadoGralNumeroReferenciaMic;

	/**
	 * A SiNoEnum flag that sits alongside destransferirTerceros; the two are stored separately and
	 * nothing keeps them in agreement.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBIT_IMPUT_GRAL_POSIB_DESTR")
	private SiNoEnum debitoImputadoGralPosibilidadDestransferencia;

	/**
	 * The saldo is text like the other debitoImputadoGral amounts, not BigDecimal.
	 */
	@Column(name = "DEBI_IMPU_GRAL_SALD_PRIM_VENC")
	private String debitoImputadoGralSaldoPrimerVencimiento;

	@Column(name = "DEBIT_IMPUT_GRAL_SUCUR_COMPR")
	private String debitoImputadoGralSucursalComprobante;

	/**
	 * The document type reuses TipoComprobanteEnum, so it accepts the same constants as the credit
	 * comprobante types.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_IMPUTA_GRAL_TIPO_DOCUME")
	private TipoComprobanteEnum debitoImputadoGralTipoDocumento;

	/**
	 * DUC type stored by constant name; it is independent of debitoImputadoGralEstadoDuc.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_IMPUTADO_GRAL_TIPO_DUC")
	private TipoDUCEnum debitoImputadoGralTipoDuc;

	/**
	 * Three exact terceros balances, distinguished by Financiable or NOFinanciable and
	 * Transferible or NOTransferible.
	 */
	@Column(name = "DEB_SAL_TER_SAL_TER_FIN_NO_TRA")
	private BigDecimal debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible;

	@Column(name = "DEB_SAL_TER_SAL_TER_FIN_TRA")
	private BigDecimal debitoSaldosTercerosSaldoTerceroFinanciableTransferible;

	@Column(name = "DEB_SAL_TER_SAL_TER_NO_FIN_TRA")
	private BigDecimal debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible;

	/**
	 * Debit-side Tagetik data, parallel to the creditoTagetik* group but with an enum for the tipo
	 * de cliente.
	 */
	@Column(name = "DEBITO_TAGETIK_CICLO_FACTURAC")
	private Integer debitoTagetikCicloFacturacion;

	@Column(name = "DEBITO_TAGETIK_CUIT")
	private String debitoTagetikCuit;

	@Column(name = "DEBIT_TAGET_MARKE_CUSTO_GROUP")
	private String debitoTagetikMarketingCustomerGroup;

	@Column(name = "DEBIT_TAGET_RAZON_SOCIA_CLIEN")
	private String debitoTagetikRazonSocialCliente;

	/**
	 * An enum here, whereas the credit side keeps the same concept as a String.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_TAGETIK_TIPO_CLIENTE")
	private TipoClienteTagetikEnum debitoTagetikTipoCliente;

	@Enumerated(EnumType.STRING)
	@Column(name = "DEBITO_TAGETIK_TIPO_FACTURA")
	private TipoFacturaEnum debitoTagetikTipoFactura;

	/**
	 * A SiNoEnum flag; null means unset, which is not the same as No.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DESTRANSFERIR_TERCEROS")
	private SiNoEnum destransferirTerceros;

	/**
	 * Same Si/No encoding as creditoMigrado, stored in its own column.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "DEUDA_MIGRADA")
	private SiNoEnum deudaMigrada;

	/**
	 * Stored by constant name, so renaming an EstadoOrigenEnum constant breaks reading rows that
	 * already hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO_ORIGEN")
	private EstadoOrigenEnum estadoOrigen;

	/**
	 * Exact amount of bonified interest; nothing ties it to porcentajeBonificacionIntereses.
	 */
	@Column(name = "IMPORTE_BONIFICACION_INTERESES")
	private BigDecimal importeBonificacionIntereses;

	/**
	 * The factura reference is numeric, whereas numeroReferenciaNC is text, so the two cannot be
	 * compared directly.
	 */
	@Column(name = "NUMERO_REFERENCIA_FACTURA")
	private Long numeroReferenciaFactura;

	@Column(name = "NUMERO_REFERENCIA_NC")
	private String numeroReferenciaNC;

	/**
	 * A whole-number percentage held as a Long, so a rate such as 12.5 cannot be stored; a null
	 * value is not treated as zero.
	 */
	@Column(name = "PORCENTA_BONIFICA_INTERESE")
	private Long porcentajeBonificacionIntereses;

	/**
	 * One of two TipoRemanenteEnum columns; this one and tipoRemanente below are stored separately
	 * and may differ.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REMANENTE_TIPO_REMANENTE")
	private TipoRemanenteEnum remanenteTipoRemanente;

	/**
	 * The field is named tipoOperacion but typed TipoPagoEnum, so only payment-type constants can
	 * be stored.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_OPERACION")
	private TipoPagoEnum tipoOperacion;

	/**
	 * Second remanente type column, written and read independently of remanenteTipoRemanente.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_REMANENTE")
	private TipoRemanenteEnum tipoRemanente;

	/**
	 * Returns null when the column is empty; callers must check before switching on the value.
	 */
	public TratamientoInteresesEnum getAccionSobreIntereses() {
		return accionSobreIntereses;
	}

	/**
	 * Accepts any constant or null; null is written as SQL NULL on the next flush.
	 */
	public void setAccionSobreIntereses(TratamientoInteresesEnum accionSobreIntereses) {
		this.accionSobreIntereses = accionSobreIntereses;
	}

	public String getAcuerdoFacturacionDestino() {
		return acuerdoFacturacionDestino;
	}

	public void setAcuerdoFacturacionDestino(String acuerdoFacturacionDestino) {
		this.acuerdoFacturacionDestino = acuerdoFacturacionDestino;
	}

	/**
	 * Unboxing this result into long throws NullPointerException when nothing was stored.
	 */
	public Long getAcuerdoGralCodigoCliente() {
		return acuerdoGralCodigoCliente;
	}

	public void setAcuerdoGralCodigoCliente(Long acuerdoGralCodigoCliente) {
		this.acuerdoGralCodigoCliente = acuerdoGralCodigoCliente;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored instance cannot let a caller change this
	 * entity, unlike the Date getters.
	 */
	public BigDecimal getCobranzaApropiacionInteresesBonificadosNoRegulados() {
		return cobranzaApropiacionInteresesBonificadosNoRegulados;
	}

	/**
	 * Stores the value as given, with no rounding or scale adjustment.
	 */
	public void setCobranzaApropiacionInteresesBonificadosNoRegulados(BigDecimal cobranzaApropiacionInteresesBonificadosNoRegulados) {
		this.cobranzaApropiacionInteresesBonificadosNoRegulados = cobranzaApropiacionInteresesBonificadosNoRegulados;
	}

	public BigDecimal getCobranzaApropiacionInteresesBonificadosRegulados() {
		return cobranzaApropiacionInteresesBonificadosRegulados;
	}

	public void setCobranzaApropiacionInteresesBonificadosRegulados(BigDecimal cobranzaApropiacionInteresesBonificadosRegulados) {
		this.cobranzaApropiacionInteresesBonificadosRegulados = cobranzaApropiacionInteresesBonificadosRegulados;
	}

	public BigDecimal getCobranzaApropiacionInteresesTrasladadosNoRegulados() {
		return cobranzaApropiacionInteresesTrasladadosNoRegulados;
	}

	public void setCobranzaApropiacionInteresesTrasladadosNoRegulados(BigDecimal cobranzaApropiacionInteresesTrasladadosNoRegulados) {
		this.cobranzaApropiacionInteresesTrasladadosNoRegulados = cobranzaApropiacionInteresesTrasladadosNoRegulados;
	}

	public BigDecimal getCobranzaApropiacionInteresesTrasladadosRegulados() {
		return cobranzaApropiacionInteresesTrasladadosRegulados;
	}

	public void setCobranzaApropiacionInteresesTrasladadosRegulados(BigDecimal cobranzaApropiacionInteresesTrasladadosRegulados) {
		this.cobranzaApropiacionInteresesTrasladadosRegulados = cobranzaApropiacionInteresesTrasladadosRegulados;
	}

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

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes this
	 * entity's value.
	 */
	public Date getCreditoDakotaFechaVencimientoMora() {
		return creditoDakotaFechaVencimientoMora;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy; later changes to that instance show up
	 * in this field.
	 */
	public void setCreditoDakotaFechaVencimientoMora(Date creditoDakotaFechaVencimientoMora) {
		this.creditoDakotaFechaVencimientoMora = creditoDakotaFechaVencimientoMora;
	}

	public String getCreditoDakotaIndicadorPeticionCorte() {
		return creditoDakotaIndicadorPeticionCorte;
	}

	public void setCreditoDakotaIndicadorPeticionCorte(String creditoDakotaIndicadorPeticionCorte) {
		this.creditoDakotaIndicadorPeticionCorte = creditoDakotaIndicadorPeticionCorte;
	}

	public Date getCreditoGralFechaAlta() {
		return creditoGralFechaAlta;
	}

	/**
	 * As with every Date setter here, the reference is shared with the caller.
	 */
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

	/**
	 * Any scale passed in is kept; 100 and 100.00 are different BigDecimal values for equals.
	 */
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

	public BigDecimal getCreditoGralSaldo() {
		return creditoGralSaldo;
	}

	/**
	 * No check against creditoGralImporte is made when the saldo is set.
	 */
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

	public SiNoEnum getCreditoMigrado() {
		return creditoMigrado;
	}

	public void setCreditoMigrado(SiNoEnum creditoMigrado) {
		this.creditoMigrado = creditoMigrado;
	}

	public Integer getCreditoTagetikCicloFacturacion() {
		return creditoTagetikCicloFacturacion;
	}

	/**
	 * Takes an Integer, so passing null clears the ciclo instead of setting it to 0.
	 */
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

	/**
	 * Any string is accepted here, including ones that match no TipoClienteTagetikEnum constant.
	 */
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

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public String getDebitoDakotaCodigoTarifa() {
		return debitoDakotaCodigoTarifa;
	}

	public void setDebitoDakotaCodigoTarifa(String debitoDakotaCodigoTarifa) {
		this.debitoDakotaCodigoTarifa = debitoDakotaCodigoTarifa;
	}

	public Date getDebitoDakotaFechaVencimientoMora() {
		return debitoDakotaFechaVencimientoMora;
	}

	/**
	 * Stores the caller's Date reference directly.
	 */
	public void setDebitoDakotaFechaVencimientoMora(Date debitoDakotaFechaVencimientoMora) {
		this.debitoDakotaFechaVencimientoMora = debitoDakotaFechaVencimientoMora;
	}

	public String getDebitoDakotaIndicadorPeticionCorte() {
		return debitoDakotaIndicadorPeticionCorte;
	}

	public void setDebitoDakotaIndicadorPeticionCorte(String debitoDakotaIndicadorPeticionCorte) {
		this.debitoDakotaIndicadorPeticionCorte = debitoDakotaIndicadorPeticionCorte;
	}

	public String getDebitoImputadoGralAcuerdo() {
		return debitoImputadoGralAcuerdo;
	}

	public void setDebitoImputadoGralAcuerdo(String debitoImputadoGralAcuerdo) {
		this.debitoImputadoGralAcuerdo = debitoImputadoGralAcuerdo;
	}

	public TipoClaseComprobanteEnum getDebitoImputadoGralClaseComprobante() {
		return debitoImputadoGralClaseComprobante;
	}

	public void setDebitoImputadoGralClaseComprobante(TipoClaseComprobanteEnum debitoImputadoGralClaseComprobante) {
		this.debitoImputadoGralClaseComprobante = debitoImputadoGralClaseComprobante;
	}

	public EstadoOrigenEnum getDebitoImputadoGralCodigoEstadoFactura() {
		return debitoImputadoGralCodigoEstadoFactura;
	}

	public void setDebitoImputadoGralCodigoEstadoFactura(EstadoOrigenEnum debitoImputadoGralCodigoEstadoFactura) {
		this.debitoImputadoGralCodigoEstadoFactura = debitoImputadoGralCodigoEstadoFactura;
	}

	public String getDebitoImputadoGralCuentaDebito() {
		return debitoImputadoGralCuentaDebito;
	}

	public void setDebitoImputadoGralCuentaDebito(String debitoImputadoGralCuentaDebito) {
		this.debitoImputadoGralCuentaDebito = debitoImputadoGralCuentaDebito;
	}

	public String getDebitoImputadoGralCuota() {
		return debitoImputadoGralCuota;
	}

	public void setDebitoImputadoGralCuota(String debitoImputadoGralCuota) {
		this.debitoImputadoGralCuota = debitoImputadoGralCuota;
	}

	public EstadoAcuerdoFacturacionEnum getDebitoImputadoGralEstadoAcuerdoFacturacion() {
		return debitoImputadoGralEstadoAcuerdoFacturacion;
	}

	public void setDebitoImputadoGralEstadoAcuerdoFacturacion(EstadoAcuerdoFacturacionEnum debitoImputadoGralEstadoAcuerdoFacturacion) {
		this.debitoImputadoGralEstadoAcuerdoFacturacion = debitoImputadoGralEstadoAcuerdoFacturacion;
	}

	public EstadoConceptoTercerosEnum getDebitoImputadoGralEstadoConceptoTerceros() {
		return debitoImputadoGralEstadoConceptoTerceros;
	}

	public void setDebitoImputadoGralEstadoConceptoTerceros(EstadoConceptoTercerosEnum debitoImputadoGralEstadoConceptoTerceros) {
		this.debitoImputadoGralEstadoConceptoTerceros = debitoImputadoGralEstadoConceptoTerceros;
	}

	public EstadoDUCEnum getDebitoImputadoGralEstadoDuc() {
		return debitoImputadoGralEstadoDuc;
	}

	public void setDebitoImputadoGralEstadoDuc(EstadoDUCEnum debitoImputadoGralEstadoDuc) {
		this.debitoImputadoGralEstadoDuc = debitoImputadoGralEstadoDuc;
	}

	public Date getDebitoImputadoGralFechaEmision() {
		return debitoImputadoGralFechaEmision;
	}

	/**
	 * Shares the given Date object; copy it first if the caller will go on modifying it.
	 */
	public void setDebitoImputadoGralFechaEmision(Date debitoImputadoGralFechaEmision) {
		this.debitoImputadoGralFechaEmision = debitoImputadoGralFechaEmision;
	}

	public Date getDebitoImputadoGralFechaPuestaCobro() {
		return debitoImputadoGralFechaPuestaCobro;
	}

	public void setDebitoImputadoGralFechaPuestaCobro(Date debitoImputadoGralFechaPuestaCobro) {
		this.debitoImputadoGralFechaPuestaCobro = debitoImputadoGralFechaPuestaCobro;
	}

	public Date getDebitoImputadoGralFechaUltimoPagoParcial() {
		return debitoImputadoGralFechaUltimoPagoParcial;
	}

	public void setDebitoImputadoGralFechaUltimoPagoParcial(Date debitoImputadoGralFechaUltimoPagoParcial) {
		this.debitoImputadoGralFechaUltimoPagoParcial = debitoImputadoGralFechaUltimoPagoParcial;
	}

	public Date getDebitoImputadoGralFechaVencimiento() {
		return debitoImputadoGralFechaVencimiento;
	}

	public void setDebitoImputadoGralFechaVencimiento(Date debitoImputadoGralFechaVencimiento) {
		this.debitoImputadoGralFechaVencimiento = debitoImputadoGralFechaVencimiento;
	}

	public String getDebitoImputadoGralImportePrimerVencimiento() {
		return debitoImputadoGralImportePrimerVencimiento;
	}

	/**
	 * Takes the amount as text without checking that it parses as a number.
	 */
	public void setDebitoImputadoGralImportePrimerVencimiento(String debitoImputadoGralImportePrimerVencimiento) {
		this.debitoImputadoGralImportePrimerVencimiento = debitoImputadoGralImportePrimerVencimiento;
	}

	public String getDebitoImputadoGralImportePrimerVencimientoConTerceros() {
		return debitoImputadoGralImportePrimerVencimientoConTerceros;
	}

	public void setDebitoImputadoGralImportePrimerVencimientoConTerceros(String debitoImputadoGralImportePrimerVencimientoConTerceros) {
		this.debitoImputadoGralImportePrimerVencimientoConTerceros = debitoImputadoGralImportePrimerVencimientoConTerceros;
	}

	public String getDebitoImputadoGralImporteSegundoVencimiento() {
		return debitoImputadoGralImporteSegundoVencimiento;
	}

	/**
	 * No relation to the primer vencimiento amount is checked when this is set.
	 */
	public void setDebitoImputadoGralImporteSegundoVencimiento(String debitoImputadoGralImporteSegundoVencimiento) {
		this.debitoImputadoGralImporteSegundoVencimiento = debitoImputadoGralImporteSegundoVencimiento;
	}

	public String getDebitoImputadoGralImporteTercerosTransferibles() {
		return debitoImputadoGralImporteTercerosTransferibles;
	}

	public void setDebitoImputadoGralImporteTercerosTransferibles(String debitoImputadoGralImporteTercerosTransferibles) {
		this.debitoImputadoGralImporteTercerosTransferibles = debitoImputadoGralImporteTercerosTransferibles;
	}

	public MarcaCyQEnum getDebitoImputadoGralMarcaCyq() {
		return debitoImputadoGralMarcaCyq;
	}

	public void setDebitoImputadoGralMarcaCyq(MarcaCyQEnum debitoImputadoGralMarcaCyq) {
		this.debitoImputadoGralMarcaCyq = debitoImputadoGralMarcaCyq;
	}

	public MarcaReclamoEnum getDebitoImputadoGralMarcaReclamo() {
		return debitoImputadoGralMarcaReclamo;
	}

	public void setDebitoImputadoGralMarcaReclamo(MarcaReclamoEnum debitoImputadoGralMarcaReclamo) {
		this.debitoImputadoGralMarcaReclamo = debitoImputadoGralMarcaReclamo;
	}

	public String getDebitoImputadoGralNumeroComprobante() {
		return debitoImputadoGralNumeroComprobante;
	}

	public void setDebitoImputadoGralNumeroComprobante(String debitoImputadoGralNumeroComprobante) {
		this.debitoImputadoGralNumeroComprobante = debitoImputadoGralNumeroComprobante;
	}

	public String getDebitoImputadoGralNumeroConvenio() {
		return debitoImputadoGralNumeroConvenio;
	}

	public void setDebitoImputadoGralNumeroConvenio(String debitoImputadoGralNumeroConvenio) {
		this.debitoImputadoGralNumeroConvenio = debitoImputadoGralNumeroConvenio;
	}

	public String getDebitoImputadoGralNumeroReferenciaMic() {
		return debitoImputadoGralNumeroReferenciaMic;
	}

	public void setDebitoImputadoGralNumeroReferenciaMic(String debitoImputadoGralNumeroReferenciaMic) {
		this.debitoImputadoGralNumeroReferenciaMic = debitoImputadoGralNumeroReferenciaMic;
	}

	public SiNoEnum getDebitoImputadoGralPosibilidadDestransferencia() {
		return debitoImputadoGralPosibilidadDestransferencia;
	}

	public void setDebitoImputadoGralPosibilidadDestransferencia(SiNoEnum debitoImputadoGralPosibilidadDestransferencia) {
		this.debitoImputadoGralPosibilidadDestransferencia = debitoImputadoGralPosibilidadDestransferencia;
	}

	public String getDebitoImputadoGralSaldoPrimerVencimiento() {
		return debitoImputadoGralSaldoPrimerVencimiento;
	}

	/**
	 * The saldo is accepted as any string, including an empty one.
	 */
	public void setDebitoImputadoGralSaldoPrimerVencimiento(String debitoImputadoGralSaldoPrimerVencimiento) {
		this.debitoImputadoGralSaldoPrimerVencimiento = debitoImputadoGralSaldoPrimerVencimiento;
	}

	public String getDebitoImputadoGralSucursalComprobante() {
		return debitoImputadoGralSucursalComprobante;
	}

	public void setDebitoImputadoGralSucursalComprobante(String debitoImputadoGralSucursalComprobante) {
		this.debitoImputadoGralSucursalComprobante = debitoImputadoGralSucursalComprobante;
	}

	public TipoComprobanteEnum getDebitoImputadoGralTipoDocumento() {
		return debitoImputadoGralTipoDocumento;
	}

	public void setDebitoImputadoGralTipoDocumento(TipoComprobanteEnum debitoImputadoGralTipoDocumento) {
		this.debitoImputadoGralTipoDocumento = debitoImputadoGralTipoDocumento;
	}

	public TipoDUCEnum getDebitoImputadoGralTipoDuc() {
		return debitoImputadoGralTipoDuc;
	}

	public void setDebitoImputadoGralTipoDuc(TipoDUCEnum debitoImputadoGralTipoDuc) {
		this.debitoImputadoGralTipoDuc = debitoImputadoGralTipoDuc;
	}

	public BigDecimal getDebitoSaldosTercerosSaldoTerceroFinanciableNOTransferible() {
		return debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible;
	}

	/**
	 * Exact decimal stored as given; the three terceros balances are set one by one and never
	 * summed here.
	 */
	public void setDebitoSaldosTercerosSaldoTerceroFinanciableNOTransferible(BigDecimal debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible) {
		this.debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible = debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible;
	}

	public BigDecimal getDebitoSaldosTercerosSaldoTerceroFinanciableTransferible() {
		return debitoSaldosTercerosSaldoTerceroFinanciableTransferible;
	}

	public void setDebitoSaldosTercerosSaldoTerceroFinanciableTransferible(BigDecimal debitoSaldosTercerosSaldoTerceroFinanciableTransferible) {
		this.debitoSaldosTercerosSaldoTerceroFinanciableTransferible = debitoSaldosTercerosSaldoTerceroFinanciableTransferible;
	}

	public BigDecimal getDebitoSaldosTercerosSaldoTerceroNOFinanciableTransferible() {
		return debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible;
	}

	public void setDebitoSaldosTercerosSaldoTerceroNOFinanciableTransferible(BigDecimal debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible) {
		this.debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible = debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible;
	}

	public Integer getDebitoTagetikCicloFacturacion() {
		return debitoTagetikCicloFacturacion;
	}

	/**
	 * Integer wrapper, so null is kept as null.
	 */
	public void setDebitoTagetikCicloFacturacion(Integer debitoTagetikCicloFacturacion) {
		this.debitoTagetikCicloFacturacion = debitoTagetikCicloFacturacion;
	}

	public String getDebitoTagetikCuit() {
		return debitoTagetikCuit;
	}

	public void setDebitoTagetikCuit(String debitoTagetikCuit) {
		this.debitoTagetikCuit = debitoTagetikCuit;
	}

	public String getDebitoTagetikMarketingCustomerGroup() {
		return debitoTagetikMarketingCustomerGroup;
	}

	public void setDebitoTagetikMarketingCustomerGroup(String debitoTagetikMarketingCustomerGroup) {
		this.debitoTagetikMarketingCustomerGroup = debitoTagetikMarketingCustomerGroup;
	}

	public String getDebitoTagetikRazonSocialCliente() {
		return debitoTagetikRazonSocialCliente;
	}

	public void setDebitoTagetikRazonSocialCliente(String debitoTagetikRazonSocialCliente) {
		this.debitoTagetikRazonSocialCliente = debitoTagetikRazonSocialCliente;
	}

	public TipoClienteTagetikEnum getDebitoTagetikTipoCliente() {
		return debitoTagetikTipoCliente;
	}

	/**
	 * Accepts only TipoClienteTagetikEnum constants or null, unlike the credit-side String setter.
	 */
	public void setDebitoTagetikTipoCliente(TipoClienteTagetikEnum debitoTagetikTipoCliente) {
		this.debitoTagetikTipoCliente = debitoTagetikTipoCliente;
	}

	public TipoFacturaEnum getDebitoTagetikTipoFactura() {
		return debitoTagetikTipoFactura;
	}

	public void setDebitoTagetikTipoFactura(TipoFacturaEnum debitoTagetikTipoFactura) {
		this.debitoTagetikTipoFactura = debitoTagetikTipoFactura;
	}

	public SiNoEnum getDestransferirTerceros() {
		return destransferirTerceros;
	}

	public void setDestransferirTerceros(SiNoEnum destransferirTerceros) {
		this.destransferirTerceros = destransferirTerceros;
	}

	public SiNoEnum getDeudaMigrada() {
		return deudaMigrada;
	}

	public void setDeudaMigrada(SiNoEnum deudaMigrada) {
		this.deudaMigrada = deudaMigrada;
	}

	public EstadoOrigenEnum getEstadoOrigen() {
		return estadoOrigen;
	}

	public void setEstadoOrigen(EstadoOrigenEnum estadoOrigen) {
		this.estadoOrigen = estadoOrigen;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	/**
	 * Stored as given; the percentage is not recalculated from it.
	 */
	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public Long getNumeroReferenciaFactura() {
		return numeroReferenciaFactura;
	}

	public void setNumeroReferenciaFactura(Long numeroReferenciaFactura) {
		this.numeroReferenciaFactura = numeroReferenciaFactura;
	}

	public String getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(String numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public Long getPorcentajeBonificacionIntereses() {
		return porcentajeBonificacionIntereses;
	}

	/**
	 * Any Long is accepted, including negatives or values over 100.
	 */
	public void setPorcentajeBonificacionIntereses(Long porcentajeBonificacionIntereses) {
		this.porcentajeBonificacionIntereses = porcentajeBonificacionIntereses;
	}

	public TipoRemanenteEnum getRemanenteTipoRemanente() {
		return remanenteTipoRemanente;
	}

	/**
	 * Independent of setTipoRemanente; setting one does not touch the other.
	 */
	public void setRemanenteTipoRemanente(TipoRemanenteEnum remanenteTipoRemanente) {
		this.remanenteTipoRemanente = remanenteTipoRemanente;
	}

	public TipoPagoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	/**
	 * Takes a TipoPagoEnum despite the operacion name of the field.
	 */
	public void setTipoOperacion(TipoPagoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}

	/**
	 * Last accessor; like the rest, it assigns without validation and accepts null.
	 */
	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}
}
