/*
 * Maps the extra columns of SHV_COB_MED_PAG_CTA, joined to the parent payment-method tables by
 * ID_MEDIO_PAGO, for a payment method identified by a voucher: type, class, branch and number. It
 * derives three inherited values from these columns. The value date falls back to fechaEmision,
 * the reference is branch and number joined by a hyphen, and the collector lookup key concatenates
 * type, class, branch and number. Since mapping uses field access, these overrides change only
 * what callers read, not what FECHA_VALOR or REFERENCIA store.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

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
 * Entidad de la tabla SHV_COB_MED_PAG_CTA.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_CTA")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCTA extends ShvCobMedioPagoCalipso {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored by constant name. Both this field and claseComprobante feed
	 * getIdBusquedaRespuestaCobrador, which needs them non-null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * Branch and number are strings, so leading zeros are kept exactly as given. Both fields feed
	 * the reference and the lookup key.
	 */
	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NRO_COMPROBANTE")
	private String nroComprobante;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Enumerated(EnumType.STRING)
	@Column(name = "GENERADO_POR_COBRO")
	private SiNoEnum generadoPorCobro;

	@Column(name = "ID_DOCUMENTO_CUENTA_COBRANZA")
	private Long idDocumentoCuentaCobranza;

	@Column(name = "ID_COBRANZA")
	private Long idCobranza;

	/**
	 * The exchange rates at cobro and emission dates, tipoCambio and the amounts applied in origin
	 * currency and pesos are stored only; no method here converts between them.
	 */
	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_ORI")
	private BigDecimal importeAplicadoAFechaEmisionMonedaOrigen;

	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_PES")
	private BigDecimal importeAplicadoAFechaEmisionMonedaPesos;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_COBRO")
	private BigDecimal tipoDeCambioFechaCobro;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_EMISION")
	private BigDecimal tipoDeCambioFechaEmision;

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

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	/** Sin fecha valor propia, la del pago a cuenta es su fecha de emision (como la nota de credito Calipso) */
	@Override
	public Date getFechaValor() {
		// A stored value wins. Only a null FECHA_VALOR falls back to fechaEmision, which may
		// itself be null. Unlike the compensation subclasses, this value is returned without
		// truncating the time of day.
		return super.getFechaValor() != null ? super.getFechaValor() : fechaEmision;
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

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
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

	@Override
	public String getReferencia() {
		// For example, branch 0001 and number 00001234 give 0001-00001234. String concatenation
		// prints a null part as the text null.
		return sucursalComprobante + "-" + nroComprobante;
	}

	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// The parts are joined with no separator. For example, type name X, class name Y, branch
		// 0001 and number 00001234 give XY000100001234. Calling name() on a null enum throws
		// NullPointerException.
		return tipoComprobante.name() + claseComprobante.name() + sucursalComprobante + nroComprobante;
	}
}
