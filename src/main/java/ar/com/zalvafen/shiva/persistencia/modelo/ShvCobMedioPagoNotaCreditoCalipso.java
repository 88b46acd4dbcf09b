/*
 * Maps a credit-note payment method on top of ShvCobMedioPagoCalipso, adding voucher identity
 * (type, class, branch, number), dates, collection-account links, client data and amounts in
 * origin currency and pesos. Almost every member is a plain accessor. Three overrides derive
 * values: getFechaValor falls back to the issue date, getReferencia builds a branch-hyphen-number
 * text, and getIdBusquedaRespuestaCobrador concatenates the voucher identity into one lookup key.
 * Rows join the parent tables by ID_MEDIO_PAGO, so each row here has a matching parent row with
 * the same id.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_NOTA_CRED_CLP.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_NOTA_CRED_CLP")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoNotaCreditoCalipso extends ShvCobMedioPagoCalipso {

	private static final long serialVersionUID = 1L;

	/**
	 * Both voucher enums are stored by constant name, so renaming a TipoComprobanteEnum or
	 * TipoClaseComprobanteEnum constant breaks existing rows; both are also required by
	 * getIdBusquedaRespuestaCobrador.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * Branch and number are kept as text, so any leading zeros stored in them survive and are
	 * carried as-is into getReferencia and the lookup key.
	 */
	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NRO_COMPROBANTE")
	private String nroComprobante;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	/**
	 * Stored by SiNoEnum constant name, so renaming a constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "GENERADO_POR_COBRO")
	private SiNoEnum generadoPorCobro;

	/**
	 * These are plain id columns, not JPA relationships: the referenced document, parent document
	 * and cobranza are not loaded or cascaded with this entity, and nothing here checks that they
	 * exist.
	 */
	@Column(name = "ID_DOCUMENTO_CUENTA_COBRANZA")
	private Long idDocumentoCuentaCobranza;

	@Column(name = "ID_DOCUME_CUENTA_COBRAN_PADRE")
	private Long idDocumentoCuentaCobranzaPadre;

	@Column(name = "ID_COBRANZA")
	private Long idCobranza;

	@Column(name = "RAZON_SOCIAL_CLIENTE_LEGADO")
	private String razonSocialClienteLegado;

	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	@Column(name = "SUBTIPO")
	private String subtipo;

	/**
	 * BigDecimal keeps exact decimal values; every amount is nullable and the entity performs no
	 * arithmetic or consistency check between them, for example between saldo actual and importe
	 * original.
	 */
	@Column(name = "IMPORTE_ORIGINAL_MONEDA_ORIGEN")
	private BigDecimal importeOriginalMonedaOrigen;

	@Column(name = "SALDO_ACTUAL_MONEDA_ORIGEN")
	private BigDecimal saldoActualMonedaOrigen;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	/**
	 * The amount applied at issue date is kept in both origin currency and pesos, next to its own
	 * exchange-rate columns; the class never derives one from the other, so callers must keep them
	 * in step.
	 */
	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_ORI")
	private BigDecimal importeAplicadoAFechaEmisionMonedaOrigen;

	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_PES")
	private BigDecimal importeAplicadoAFechaEmisionMonedaPesos;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_COBRO")
	private BigDecimal tipoDeCambioFechaCobro;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_EMISION")
	private BigDecimal tipoDeCambioFechaEmision;

	@Column(name = "HOLDING")
	private String holding;

	@Column(name = "IMPORTE_CAPITAL")
	private BigDecimal importeCapital;

	@Column(name = "IMPORTE_IMPUESTOS")
	private BigDecimal importeImpuestos;

	@Column(name = "IMPORTE_APLICADO")
	private BigDecimal importeAplicado;

	/**
	 * Stored by OrigenDocumentoEnum constant name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_DOCUMENTO")
	private OrigenDocumentoEnum origenDocumento;

	@Column(name = "UNIDAD_OPERATIVA")
	private String unidadOperativa;

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNroComprobante() {
		return nroComprobante;
	}

	public void setNroComprobante(String nroComprobante) {
		this.nroComprobante = nroComprobante;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	/** Sin fecha valor propia, la de la nota de credito es su fecha de emision (orden y fecha valor de la simulacion) */
	@Override
	public Date getFechaValor() {
		// The parent's getFechaValor is consulted first, so a fecha valor set on the payment
		// method always wins; only when it is null is fechaEmision used, and when both are null
		// the result is null.
		return super.getFechaValor() != null ? super.getFechaValor() : fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public SiNoEnum getGeneradoPorCobro() {
		return generadoPorCobro;
	}

	public void setGeneradoPorCobro(SiNoEnum generadoPorCobro) {
		this.generadoPorCobro = generadoPorCobro;
	}

	public Long getIdDocumentoCuentaCobranza() {
		return idDocumentoCuentaCobranza;
	}

	public void setIdDocumentoCuentaCobranza(Long idDocumentoCuentaCobranza) {
		this.idDocumentoCuentaCobranza = idDocumentoCuentaCobranza;
	}

	public Long getIdDocumentoCuentaCobranzaPadre() {
		return idDocumentoCuentaCobranzaPadre;
	}

	public void setIdDocumentoCuentaCobranzaPadre(Long idDocumentoCuentaCobranzaPadre) {
		this.idDocumentoCuentaCobranzaPadre = idDocumentoCuentaCobranzaPadre;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public String getRazonSocialClienteLegado() {
		return razonSocialClienteLegado;
	}

	public void setRazonSocialClienteLegado(String razonSocialClienteLegado) {
		this.razonSocialClienteLegado = razonSocialClienteLegado;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getSubtipo() {
		return subtipo;
	}

	public void setSubtipo(String subtipo) {
		this.subtipo = subtipo;
	}

	public BigDecimal getImporteOriginalMonedaOrigen() {
		return importeOriginalMonedaOrigen;
	}

	public void setImporteOriginalMonedaOrigen(BigDecimal importeOriginalMonedaOrigen) {
		this.importeOriginalMonedaOrigen = importeOriginalMonedaOrigen;
	}

	public BigDecimal getSaldoActualMonedaOrigen() {
		return saldoActualMonedaOrigen;
	}

	public void setSaldoActualMonedaOrigen(BigDecimal saldoActualMonedaOrigen) {
		this.saldoActualMonedaOrigen = saldoActualMonedaOrigen;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public BigDecimal getImporteAplicadoAFechaEmisionMonedaOrigen() {
		return importeAplicadoAFechaEmisionMonedaOrigen;
	}

	public void setImporteAplicadoAFechaEmisionMonedaOrigen(BigDecimal importeAplicadoAFechaEmisionMonedaOrigen) {
		this.importeAplicadoAFechaEmisionMonedaOrigen = importeAplicadoAFechaEmisionMonedaOrigen;
	}

	public BigDecimal getImporteAplicadoAFechaEmisionMonedaPesos() {
		return importeAplicadoAFechaEmisionMonedaPesos;
	}

	public void setImporteAplicadoAFechaEmisionMonedaPesos(BigDecimal importeAplicadoAFechaEmisionMonedaPesos) {
		this.importeAplicadoAFechaEmisionMonedaPesos = importeAplicadoAFechaEmisionMonedaPesos;
	}

	public BigDecimal getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	public void setTipoDeCambioFechaCobro(BigDecimal tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	public BigDecimal getTipoDeCambioFechaEmision() {
		return tipoDeCambioFechaEmision;
	}

	public void setTipoDeCambioFechaEmision(BigDecimal tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	public String getHolding() {
		return holding;
	}

	public void setHolding(String holding) {
		this.holding = holding;
	}

	public BigDecimal getImporteCapital() {
		return importeCapital;
	}

	public void setImporteCapital(BigDecimal importeCapital) {
		this.importeCapital = importeCapital;
	}

	public BigDecimal getImporteImpuestos() {
		return importeImpuestos;
	}

	public void setImporteImpuestos(BigDecimal importeImpuestos) {
		this.importeImpuestos = importeImpuestos;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
	}

	public OrigenDocumentoEnum getOrigenDocumento() {
		return origenDocumento;
	}

	public void setOrigenDocumento(OrigenDocumentoEnum origenDocumento) {
		this.origenDocumento = origenDocumento;
	}

	public String getUnidadOperativa() {
		return unidadOperativa;
	}

	public void setUnidadOperativa(String unidadOperativa) {
		this.unidadOperativa = unidadOperativa;
	}

	@Override
	public String getReferencia() {
		// Joins branch and number with a hyphen, e.g. sucursalComprobante "0012" and
		// nroComprobante "00045678" give "0012-00045678"; a null part appears as the text "null",
		// since string concatenation does not check for it.
		return sucursalComprobante + "-" + nroComprobante;
	}

	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Type name, class name, branch and number follow one another with no separator. Both enum
		// fields must be set, because calling name() on a null field throws NullPointerException,
		// while a null branch or number is appended as the text "null".
		return tipoComprobante.name() + claseComprobante.name() + sucursalComprobante + nroComprobante;
	}
}
