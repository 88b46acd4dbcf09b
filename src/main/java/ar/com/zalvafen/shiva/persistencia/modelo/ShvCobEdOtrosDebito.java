/*
 * Maps one row of SHV_COB_ED_OTROS_DEBITO, keyed by the embedded ShvCobEdOtrosDebitoPk, as a flat
 * set of columns with plain getters and setters. Amounts are BigDecimal, referencia is a
 * BigInteger, and each enum field is stored by its constant name. No setter validates, converts or
 * derives anything, so whatever a caller sets is what the provider writes on flush.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_OTROS_DEBITO.
 */
@Entity
@Table(name = "SHV_COB_ED_OTROS_DEBITO")
public class ShvCobEdOtrosDebito extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The whole identity lives in this embedded key. No generator is declared, so the caller must
	 * fill it before persisting, and find matches rows by its value.
	 */
	@EmbeddedId
	private ShvCobEdOtrosDebitoPk pk;

	@Column(name = "ARCHIVO_IMPORTACION")
	private String archivoImportacion;

	/**
	 * EnumType.STRING writes the constant's name, so reordering SiNoEnum is harmless but renaming
	 * a constant makes rows already written with the old name unreadable. The same holds for every
	 * enum column below.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum checkSinDiferenciaCambio;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	/**
	 * java.util.Date is mutable and the setter keeps the caller's reference. Changing that Date
	 * object after setFechaVencimiento therefore also changes this entity's value.
	 */
	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

	@Column(name = "ID_ADJUNTO")
	private Long idAdjunto;

	/**
	 * This is a Long wrapper that is null when the column is empty, and unboxing a null
	 * getIdClienteLegado result into a long throws NullPointerException.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "ID_OTROS_DEBITOS_REFERENCIA")
	private String idOtrosDebitosReferencia;

	/**
	 * BigDecimal equality includes scale: new BigDecimal("10.0").equals(new BigDecimal("10.00"))
	 * is false while compareTo returns 0, so compare importe values with compareTo.
	 */
	@Column(name = "IMPORTE")
	private BigDecimal importe;

	/**
	 * This is a separate column beside importe. Nothing here derives it from importe or
	 * tipoCambio, so each must be set explicitly.
	 */
	@Column(name = "IMPORTE_COBROAR_MONEDA_ORIGEN")
	private BigDecimal importeCobroarMonedaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * This column is independent of MONEDA. Both are written by constant name and either may be
	 * null.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA_IMPORTE_A_COBRAR")
	private MonedaEnum monedaImporteACobrar;

	@Column(name = "NUMERO_COMPROBANTE")
	private String numeroComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "ORIGEN")
	private OrigenDebitoEnum origen;

	/**
	 * BigInteger holds integers of any size, so a REFERENCIA value wider than a long is not
	 * truncated on the Java side.
	 */
	@Column(name = "REFERENCIA")
	private BigInteger referencia;

	/**
	 * The field sistema maps to column SISTEMA_ORIGEN. JPQL uses the field name and native SQL
	 * uses the column name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SISTEMA_ORIGEN")
	private SistemaEnum sistema;

	@Enumerated(EnumType.STRING)
	@Column(name = "SOCIEDAD")
	private SociedadEnum sociedad;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	/**
	 * This returns the embedded key object itself. JPA does not allow the application to change
	 * the primary key of a managed entity, so its fields must not be modified after persist.
	 */
	public ShvCobEdOtrosDebitoPk getPk() {
		return pk;
	}

	public void setPk(ShvCobEdOtrosDebitoPk pk) {
		this.pk = pk;
	}

	public String getArchivoImportacion() {
		return archivoImportacion;
	}

	public void setArchivoImportacion(String archivoImportacion) {
		this.archivoImportacion = archivoImportacion;
	}

	public SiNoEnum getCheckSinDiferenciaCambio() {
		return checkSinDiferenciaCambio;
	}

	public void setCheckSinDiferenciaCambio(SiNoEnum checkSinDiferenciaCambio) {
		this.checkSinDiferenciaCambio = checkSinDiferenciaCambio;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Long getIdAdjunto() {
		return idAdjunto;
	}

	public void setIdAdjunto(Long idAdjunto) {
		this.idAdjunto = idAdjunto;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdOtrosDebitosReferencia() {
		return idOtrosDebitosReferencia;
	}

	public void setIdOtrosDebitosReferencia(String idOtrosDebitosReferencia) {
		this.idOtrosDebitosReferencia = idOtrosDebitosReferencia;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getImporteCobroarMonedaOrigen() {
		return importeCobroarMonedaOrigen;
	}

	public void setImporteCobroarMonedaOrigen(BigDecimal importeCobroarMonedaOrigen) {
		this.importeCobroarMonedaOrigen = importeCobroarMonedaOrigen;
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

	public OrigenDebitoEnum getOrigen() {
		return origen;
	}

	public void setOrigen(OrigenDebitoEnum origen) {
		this.origen = origen;
	}

	public BigInteger getReferencia() {
		return referencia;
	}

	public void setReferencia(BigInteger referencia) {
		this.referencia = referencia;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	/**
	 * Like every setter here, this assigns without checking, and a null clears the column on the
	 * next flush of a managed entity.
	 */
	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
}
