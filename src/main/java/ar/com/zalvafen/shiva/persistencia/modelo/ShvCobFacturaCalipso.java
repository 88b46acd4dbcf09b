/*
 * JPA entity for one row of SHV_COB_FACTURA_CALIPSO, a subclass table that extends the inherited
 * ShvCobFactura with amounts in the origin currency, three exchange rates, collector amounts, a
 * split into capital and taxes, and bare numeric links to parent records. The class holds no
 * logic: each method reads or writes one field with no validation, conversion or defaulting. Any
 * consistency between related amounts, such as the pesos and origin-currency figures, must be kept
 * by the code that fills the entity. Enum fields are persisted by constant name, and
 * getTipoCliente and setTipoCliente override the inherited accessors.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * ID_FACTURA in this table carries the same key as the inherited ShvCobFactura row, so the
 * provider joins the two tables on it when loading and writes both rows when persisting; a row
 * here without its parent row cannot be mapped.
 */
@Entity
@Table(name = "SHV_COB_FACTURA_CALIPSO")
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaCalipso extends ShvCobFactura {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "RAZON_SOCIAL_CLIENTE_LEGADO")
	private String razonSocialClienteLegado;

	@Column(name = "TIPO_CLIENTE")
	private String tipoCliente;

	/**
	 * Plain amount columns: nothing in this class relates importeOriginalMonedaOrigen to
	 * saldoActualMonedaOrigen, so a balance above the original amount is stored as given.
	 */
	@Column(name = "IMPORTE_ORIGINAL_MONEDA_ORIGEN")
	private BigDecimal importeOriginalMonedaOrigen;

	@Column(name = "SALDO_ACTUAL_MONEDA_ORIGEN")
	private BigDecimal saldoActualMonedaOrigen;

	/**
	 * Stored as the constant's name, so renaming a MonedaEnum constant leaves existing rows
	 * holding text that no longer maps to any constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * This rate is independent of tipoDeCambioFechaEmision and tipoDeCambioFechaCobro; the class
	 * keeps three separate columns and derives none from another. Compare BigDecimal values with
	 * compareTo, since equals also compares scale (1.50 is not equal to 1.5).
	 */
	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	@Column(name = "COBRADOR_INTERESES_BONIFICADOS")
	private BigDecimal cobradorInteresesBonificados;

	/**
	 * The field name differs from the column name, and the annotation is what binds them, so
	 * renaming the field leaves the column untouched.
	 */
	@Column(name = "COBRADOR_INTERES_TRASLA_REGU")
	private BigDecimal cobradorInteresesTrasladadosRegulados;

	@Column(name = "COBRADOR_MONTO_A_CUENTA")
	private BigDecimal cobradorMontoACuenta;

	/**
	 * A plain numeric column, not a mapped association, so JPA neither loads the referenced row
	 * nor checks that it exists. It is an Integer, while the other parent link,
	 * idDocumentoCuentaCobranzaPadre, is a Long.
	 */
	@Column(name = "ID_FACTURA_PADRE")
	private Integer idFacturaCalipsoPadre;

	/**
	 * Also a bare id, so the related record is not loaded through this entity.
	 */
	@Column(name = "ID_DOCUMENTO_CUENTA_COBRANZA")
	private Long idDocumentoCuentaCobranza;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_EMISION")
	private BigDecimal tipoDeCambioFechaEmision;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_COBRO")
	private BigDecimal tipoDeCambioFechaCobro;

	/**
	 * The pesos and origin-currency figures of the same applied amount are stored side by side,
	 * and no conversion with the exchange rates happens here; a caller that sets one must set the
	 * other to match.
	 */
	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_PES")
	private BigDecimal importeAplicadoAFechaEmisionMonedaPesos;

	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_ORI")
	private BigDecimal importeAplicadoAFechaEmisionMonedaOrigen;

	/**
	 * Persisted as the SiNoEnum constant name; null when the column is empty.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum sinDiferenciaCambio;

	/**
	 * Capital, taxes and applied amount are separate columns, and no total is computed or checked,
	 * so capital plus taxes need not equal any other amount held here.
	 */
	@Column(name = "IMPORTE_CAPITAL")
	private BigDecimal importeCapital;

	@Column(name = "IMPORTE_IMPUESTOS")
	private BigDecimal importeImpuestos;

	@Column(name = "IMPORTE_APLICADO")
	private BigDecimal importeAplicado;

	/**
	 * May be null in the database, so getOrigenDocumento can return null; switching on that null
	 * throws NullPointerException.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN_DOCUMENTO",nullable=true)
	private OrigenDocumentoEnum origenDocumento;

	@Column(name = "UNIDAD_OPERATIVA")
	private String unidadOperativa;

	@Column(name = "SUBTIPO")
	private String subtipo;

	@Column(name = "HOLDING")
	private String holding;

	/**
	 * Parent counterpart of idDocumentoCuentaCobranza, again a bare Long column with no
	 * association behind it.
	 */
	@Column(name = "ID_DOC_CTAS_COB_PADRE")
	private Long idDocumentoCuentaCobranzaPadre;

	/**
	 * @return the razonSocialClienteLegado
	 */
	public String getRazonSocialClienteLegado() {
		return razonSocialClienteLegado;
	}

	/**
	 * @param razonSocialClienteLegado
	 *            the razonSocialClienteLegado to set
	 */
	public void setRazonSocialClienteLegado(String razonSocialClienteLegado) {
		this.razonSocialClienteLegado = razonSocialClienteLegado;
	}

	/**
	 * @return the tipoCliente
	 */
	@Override
	public String getTipoCliente() {
		return tipoCliente;
	}

	/**
	 * @param tipoCliente
	 *            the tipoCliente to set
	 */
	@Override
	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	/**
	 * @return the importeOriginalMonedaOrigen
	 */
	public BigDecimal getImporteOriginalMonedaOrigen() {
		return importeOriginalMonedaOrigen;
	}

	/**
	 * @param importeOriginalMonedaOrigen
	 *            the importeOriginalMonedaOrigen to set
	 */
	public void setImporteOriginalMonedaOrigen(
			BigDecimal importeOriginalMonedaOrigen) {
		this.importeOriginalMonedaOrigen = importeOriginalMonedaOrigen;
	}

	/**
	 * @return the saldoActualMonedaOrigen
	 */
	public BigDecimal getSaldoActualMonedaOrigen() {
		return saldoActualMonedaOrigen;
	}

	/**
	 * @param saldoActualPesosMonedaOrigen
	 *            the saldoActualMonedaOrigen to set
	 */
	public void setSaldoActualMonedaOrigen(
			BigDecimal saldoActualPesosMonedaOrigen) {
		this.saldoActualMonedaOrigen = saldoActualPesosMonedaOrigen;
	}

	/**
	 * @return the tipoCambio
	 */
	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	/**
	 * @param tipoCambio
	 *            the tipoCambio to set
	 */
	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	/**
	 * @return the cobradorInteresesBonificados
	 */
	public BigDecimal getCobradorInteresesBonificados() {
		return cobradorInteresesBonificados;
	}

	/**
	 * @param interesesBonificados
	 *            the cobradorInteresesBonificados to set
	 */
	public void setCobradorInteresesBonificados(BigDecimal interesesBonificados) {
		this.cobradorInteresesBonificados = interesesBonificados;
	}

	/**
	 * @return the cobradorMontoACuenta
	 */
	public BigDecimal getCobradorMontoACuenta() {
		return cobradorMontoACuenta;
	}

	/**
	 * @param montoACuenta
	 *            the cobradorMontoACuenta to set
	 */
	public void setCobradorMontoACuenta(BigDecimal montoACuenta) {
		this.cobradorMontoACuenta = montoACuenta;
	}

	/**
	 * @return the idFacturaCalipsoPadre
	 */
	public Integer getIdFacturaCalipsoPadre() {
		return idFacturaCalipsoPadre;
	}

	/**
	 * @param idFacturaCalipsoPadre
	 *            the idFacturaCalipsoPadre to set
	 */
	public void setIdFacturaCalipsoPadre(Integer idFacturaCalipsoPadre) {
		this.idFacturaCalipsoPadre = idFacturaCalipsoPadre;
	}

	/**
	 * @return the idDocumentoCuentaCobranza
	 */
	public Long getIdDocumentoCuentaCobranza() {
		return idDocumentoCuentaCobranza;
	}

	/**
	 * @param idDocumentoCuentaCobranza
	 *            the idDocumentoCuentaCobranza to set
	 */
	public void setIdDocumentoCuentaCobranza(Long idDocumentoCuentaCobranza) {
		this.idDocumentoCuentaCobranza = idDocumentoCuentaCobranza;
	}

	/**
	 * @return the tipoDeCambioFechaEmision
	 */
	public BigDecimal getTipoDeCambioFechaEmision() {
		return tipoDeCambioFechaEmision;
	}

	/**
	 * @param tipoDeCambioFechaEmision
	 *            the tipoDeCambioFechaEmision to set
	 */
	public void setTipoDeCambioFechaEmision(BigDecimal tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	/**
	 * @return the tipoDeCambioFechaCobro
	 */
	public BigDecimal getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	/**
	 * @param tipoDeCambioFechaCobro
	 *            the tipoDeCambioFechaCobro to set
	 */
	public void setTipoDeCambioFechaCobro(BigDecimal tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	/**
	 * @return the importeAplicadoAFechaEmisionMonedaPesos
	 */
	public BigDecimal getImporteAplicadoAFechaEmisionMonedaPesos() {
		return importeAplicadoAFechaEmisionMonedaPesos;
	}

	/**
	 * @param importeAplicadoAFechaEmisionMonedaPesos
	 *            the importeAplicadoAFechaEmisionMonedaPesos to set
	 */
	public void setImporteAplicadoAFechaEmisionMonedaPesos(
			BigDecimal importeAplicadoAFechaEmisionMonedaPesos) {
		this.importeAplicadoAFechaEmisionMonedaPesos = importeAplicadoAFechaEmisionMonedaPesos;
	}

	/**
	 * @return the importeAplicadoAFechaEmisionMonedaOrigen
	 */
	public BigDecimal getImporteAplicadoAFechaEmisionMonedaOrigen() {
		return importeAplicadoAFechaEmisionMonedaOrigen;
	}

	/**
	 * @param importeAplicadoAFechaEmisionMonedaOrigen
	 *            the importeAplicadoAFechaEmisionMonedaOrigen to set
	 */
	public void setImporteAplicadoAFechaEmisionMonedaOrigen(
			BigDecimal importeAplicadoAFechaEmisionMonedaOrigen) {
		this.importeAplicadoAFechaEmisionMonedaOrigen = importeAplicadoAFechaEmisionMonedaOrigen;
	}

	/**
	 * @return the sinDiferenciaCambio
	 */
	public SiNoEnum getSinDiferenciaCambio() {
		return sinDiferenciaCambio;
	}

	/**
	 * @param sinDiferenciaCambio
	 *            the sinDiferenciaCambio to set
	 */
	public void setSinDiferenciaCambio(SiNoEnum sinDiferenciaCambio) {
		this.sinDiferenciaCambio = sinDiferenciaCambio;
	}

	/**
	 * @return the importeCapital
	 */
	public BigDecimal getImporteCapital() {
		return importeCapital;
	}

	/**
	 * @param importeCapital
	 *            the importeCapital to set
	 */
	public void setImporteCapital(BigDecimal importeCapital) {
		this.importeCapital = importeCapital;
	}

	/**
	 * @return the importeImpuestos
	 */
	public BigDecimal getImporteImpuestos() {
		return importeImpuestos;
	}

	/**
	 * @param importeImpuestos
	 *            the importeImpuestos to set
	 */
	public void setImporteImpuestos(BigDecimal importeImpuestos) {
		this.importeImpuestos = importeImpuestos;
	}

	/**
	 * @return the importeAplicado
	 */
	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	/**
	 * @param importeAplicado
	 *            the importeAplicado to set
	 */
	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
	}

	/**
	 * @return the origenDocumento
	 */
	public OrigenDocumentoEnum getOrigenDocumento() {
		return origenDocumento;
	}

	/**
	 * @param origenDocumento
	 *            the origenDocumento to set
	 */
	public void setOrigenDocumento(OrigenDocumentoEnum origenDocumento) {
		this.origenDocumento = origenDocumento;
	}

	/**
	 * @return the unidadOperativa
	 */
	public String getUnidadOperativa() {
		return unidadOperativa;
	}

	/**
	 * @param unidadOperativa
	 *            the unidadOperativa to set
	 */
	public void setUnidadOperativa(String unidadOperativa) {
		this.unidadOperativa = unidadOperativa;
	}

	/**
	 * @return the subtipo
	 */
	public String getSubtipo() {
		return subtipo;
	}

	/**
	 * @param subtipo
	 *            the subtipo to set
	 */
	public void setSubtipo(String subtipo) {
		this.subtipo = subtipo;
	}

	/**
	 * @return the holding
	 */
	public String getHolding() {
		return holding;
	}

	/**
	 * @param holding
	 *            the holding to set
	 */
	public void setHolding(String holding) {
		this.holding = holding;
	}

	public BigDecimal getCobradorInteresesTrasladadosRegulados() {
		return cobradorInteresesTrasladadosRegulados;
	}

	/**
	 * Stores the given reference; BigDecimal is immutable, so the caller cannot later change the
	 * stored amount through it.
	 */
	public void setCobradorInteresesTrasladadosRegulados(
			BigDecimal cobradorInteresesTrasladadosRegulados) {
		this.cobradorInteresesTrasladadosRegulados = cobradorInteresesTrasladadosRegulados;
	}

	public Long getIdDocumentoCuentaCobranzaPadre() {
		return idDocumentoCuentaCobranzaPadre;
	}

	public void setIdDocumentoCuentaCobranzaPadre(
			Long idDocumentoCuentaCobranzaPadre) {
		this.idDocumentoCuentaCobranzaPadre = idDocumentoCuentaCobranzaPadre;
	}
}
