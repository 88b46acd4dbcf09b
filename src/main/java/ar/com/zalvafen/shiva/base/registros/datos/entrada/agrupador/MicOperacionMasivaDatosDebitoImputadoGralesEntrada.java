/*
 * Carries the general data of a debited document as one mutable record: account and reference
 * numbers, the document's type, class, branch and number, due dates and amounts, and several
 * status and mark values held as enums. Every setter stores its argument unchanged and every
 * getter returns the stored reference. Nothing is parsed, validated or cross-checked here. A
 * caller fills the record through the setters, readers see exactly those values, and null stands
 * for any value that was never set.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Datos generales del debito imputado por MIC.
 */
public class MicOperacionMasivaDatosDebitoImputadoGralesEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric identifiers use Long rather than long so that an absent value stays null; unboxing
	 * such a null into a primitive throws NullPointerException at the caller.
	 */
	private Long cuenta;
	private TipoComprobanteEnum tipoDocumento;
	private TipoDUCEnum tipoDuc;
	private EstadoDUCEnum estadoDuc;
	private String acuerdo;
	private TipoClaseComprobanteEnum claseComprobante;
	/**
	 * Branch and document numbers are kept as Strings, so leading zeros survive: a branch given as
	 * "0001" stays "0001", where a Long would turn it into 1.
	 */
	private String sucursalComprobante;
	private String numeroComprobante;
	private Long numeroReferenciaMic;
	/**
	 * Dates are java.util.Date, which is mutable. The setters and getters hand the same instance
	 * back and forth without copying, so changing a returned Date alters this record.
	 */
	private Date fechaVencimiento;
	/**
	 * Amounts are BigDecimal, so equals treats 10.0 and 10.00 as different because their scales
	 * differ. Compare amounts with compareTo, which returns 0 for those two.
	 */
	private BigDecimal importePrimerVencimiento;
	private BigDecimal importeSegundoVencimiento;
	/**
	 * No code here relates the balance to the first-due amount, or the ConTerceros amounts to the
	 * plain ones; any consistency between them depends on whoever sets them.
	 */
	private BigDecimal saldoPrimerVencimiento;
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion;
	private EstadoConceptoTercerosEnum estadoConceptoTerceros;
	/**
	 * Held as SiNoEnum rather than a boolean, so a third state, null, remains possible when the
	 * value was never set.
	 */
	private SiNoEnum posibilidadDestransferencia;
	private BigDecimal importeTercerosTransferibles;
	private BigDecimal importePrimerVencimientoConTerceros;
	private BigDecimal importeSegundoVencimientoConTerceros;
	/**
	 * Typed as EstadoOrigenEnum, so it holds an enum constant and not the code text its name
	 * suggests.
	 */
	private EstadoOrigenEnum codigoEstadoFactura;
	private MarcaReclamoEnum marcaReclamo;
	private MarcaCyQEnum marcaCyq;
	private Date fechaEmision;
	/**
	 * The agreement number and the installment are independent Longs; nothing here requires a
	 * cuota to be set only when a convenio is.
	 */
	private Long numeroConvenio;
	private Long cuota;
	private Date fechaUltimoPagoParcial;
	private Date fechaPuestaCobro;

	/**
	 * Like every setter here, stores the argument without a null check, so passing null clears a
	 * previously set value.
	 */
	public void setCuenta(Long cuenta) {
		this.cuenta = cuenta;
	}

	public void setTipoDocumento(TipoComprobanteEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public void setTipoDuc(TipoDUCEnum tipoDuc) {
		this.tipoDuc = tipoDuc;
	}

	public void setEstadoDuc(EstadoDUCEnum estadoDuc) {
		this.estadoDuc = estadoDuc;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public void setNumeroReferenciaMic(Long numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public void setImportePrimerVencimiento(BigDecimal importePrimerVencimiento) {
		this.importePrimerVencimiento = importePrimerVencimiento;
	}

	public void setImporteSegundoVencimiento(BigDecimal importeSegundoVencimiento) {
		this.importeSegundoVencimiento = importeSegundoVencimiento;
	}

	public void setSaldoPrimerVencimiento(BigDecimal saldoPrimerVencimiento) {
		this.saldoPrimerVencimiento = saldoPrimerVencimiento;
	}

	public void setEstadoAcuerdoFacturacion(EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public void setEstadoConceptoTerceros(EstadoConceptoTercerosEnum estadoConceptoTerceros) {
		this.estadoConceptoTerceros = estadoConceptoTerceros;
	}

	public void setPosibilidadDestransferencia(SiNoEnum posibilidadDestransferencia) {
		this.posibilidadDestransferencia = posibilidadDestransferencia;
	}

	public void setImporteTercerosTransferibles(BigDecimal importeTercerosTransferibles) {
		this.importeTercerosTransferibles = importeTercerosTransferibles;
	}

	public void setImportePrimerVencimientoConTerceros(BigDecimal importePrimerVencimientoConTerceros) {
		this.importePrimerVencimientoConTerceros = importePrimerVencimientoConTerceros;
	}

	public void setImporteSegundoVencimientoConTerceros(BigDecimal importeSegundoVencimientoConTerceros) {
		this.importeSegundoVencimientoConTerceros = importeSegundoVencimientoConTerceros;
	}

	public void setCodigoEstadoFactura(EstadoOrigenEnum codigoEstadoFactura) {
		this.codigoEstadoFactura = codigoEstadoFactura;
	}

	public void setMarcaReclamo(MarcaReclamoEnum marcaReclamo) {
		this.marcaReclamo = marcaReclamo;
	}

	public void setMarcaCyq(MarcaCyQEnum marcaCyq) {
		this.marcaCyq = marcaCyq;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public void setNumeroConvenio(Long numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public void setCuota(Long cuota) {
		this.cuota = cuota;
	}

	public void setFechaUltimoPagoParcial(Date fechaUltimoPagoParcial) {
		this.fechaUltimoPagoParcial = fechaUltimoPagoParcial;
	}

	public void setFechaPuestaCobro(Date fechaPuestaCobro) {
		this.fechaPuestaCobro = fechaPuestaCobro;
	}

	/**
	 * Getters return fields directly; a record that went through no setter returns null from every
	 * getter.
	 */
	public Long getCuenta() {
		return cuenta;
	}

	public TipoComprobanteEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public TipoDUCEnum getTipoDuc() {
		return tipoDuc;
	}

	public EstadoDUCEnum getEstadoDuc() {
		return estadoDuc;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public Long getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public BigDecimal getImportePrimerVencimiento() {
		return importePrimerVencimiento;
	}

	public BigDecimal getImporteSegundoVencimiento() {
		return importeSegundoVencimiento;
	}

	public BigDecimal getSaldoPrimerVencimiento() {
		return saldoPrimerVencimiento;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}

	public EstadoConceptoTercerosEnum getEstadoConceptoTerceros() {
		return estadoConceptoTerceros;
	}

	public SiNoEnum getPosibilidadDestransferencia() {
		return posibilidadDestransferencia;
	}

	public BigDecimal getImporteTercerosTransferibles() {
		return importeTercerosTransferibles;
	}

	public BigDecimal getImportePrimerVencimientoConTerceros() {
		return importePrimerVencimientoConTerceros;
	}

	public BigDecimal getImporteSegundoVencimientoConTerceros() {
		return importeSegundoVencimientoConTerceros;
	}

	public EstadoOrigenEnum getCodigoEstadoFactura() {
		return codigoEstadoFactura;
	}

	public MarcaReclamoEnum getMarcaReclamo() {
		return marcaReclamo;
	}

	public MarcaCyQEnum getMarcaCyq() {
		return marcaCyq;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public Long getNumeroConvenio() {
		return numeroConvenio;
	}

	public Long getCuota() {
		return cuota;
	}

	public Date getFechaUltimoPagoParcial() {
		return fechaUltimoPagoParcial;
	}

	public Date getFechaPuestaCobro() {
		return fechaPuestaCobro;
	}
}
