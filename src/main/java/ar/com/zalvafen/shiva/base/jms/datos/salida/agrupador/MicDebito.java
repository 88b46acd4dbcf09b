/*
 * Mutable carrier that extends SOA and implements IDatosComunesEntrada. It holds a customer, an
 * account, a document identity, amounts, dates, status codes with their descriptions, and three
 * nested information objects. Plain getters and setters store and return values as given, with no
 * validation or copying. The interface methods near the end derive values from the stored fields:
 * a fresh IdDocumento built from the four comprobante fields, a screen id string, a fixed origin
 * system and the runtime class name. The screen id calls name() on tipoComprobante, so that field
 * must be set before the screen id is requested.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class MicDebito extends SOA implements IDatosComunesEntrada {

	private BigInteger codigoCliente;

	private Integer cuenta;

	/**
	 * Together with claseComprobante, sucursalComprobante and numeroComprobante, this forms the
	 * document key that is copied into IdDocumento and the screen id; the other fields take no
	 * part in those derived values.
	 */
	private TipoComprobanteEnum tipoComprobante;

	private Integer codigoTipoDuc;

	private String descripcionTipoDuc;

	/**
	 * Status values come as code and description pairs held in separate fields; nothing here
	 * checks that a code and its description match.
	 */
	private String codigoEstadoDuc;

	private String descripcionEstadoDuc;

	private String acuerdo;

	private TipoClaseComprobanteEnum claseComprobante;

	private String sucursalComprobante;

	private String numeroComprobante;

	/**
	 * Returned as-is by the overridden interface getter; no other method in this class reads it.
	 */
	private String numeroReferenciaMic;

	/**
	 * java.util.Date is mutable, and the accessors store and return the same reference, so a
	 * caller that changes a Date it passed in or got back also changes this object; the same
	 * applies to every Date field here.
	 */
	private Date fechaVencimiento;

	/**
	 * BigDecimal amounts are kept exactly as supplied, with no scale or rounding applied and null
	 * allowed.
	 */
	private BigDecimal importeAl1erVencimiento;

	private BigDecimal importeAl2doVencimiento;

	private BigDecimal saldoAl1erVencimiento;

	private Integer codigoEstadoAcuerdoFacturacion;

	private String descripcionEstadoAcuerdoFacturacion;

	private EstadoConceptoTercerosEnum estadoConceptosTerceros;

	/**
	 * SiNoEnum rather than Boolean, so the value is one of that enum's constants, or null when not
	 * set.
	 */
	private SiNoEnum posibilidadDestransferencia;

	private BigDecimal importe3erosTransferidos;

	private BigDecimal importe1erVencimientoCon3eros;

	private BigDecimal importe2erVencimientoCon3eros;

	private String codigoEstadoFactura;

	private String descripcionEstadoFactura;

	private String codigoMarcaReclamo;

	private String descripcionMarcaReclamo;

	private String codigoMarcaCyQ;

	private String descripcionMarcaCyQ;

	private Date fechaEmision;

	/**
	 * Integer wrappers let numeroConvenio and cuota stay null until set, where an int field would
	 * read as 0.
	 */
	private Integer numeroConvenio;

	private Integer cuota;

	private Date fechaUltimoPagoParcial;

	private Date fechaPuestaAlCobro;

	/**
	 * The same nested holder types appear in MicCredito, which also creates its own instances in
	 * its constructor.
	 */
	private MicInformacionAdicionalTagetik informacionAdicionalTagetik;

	private MicInformacionAdicionalDacota informacionAdicionalDacota;

	private MicInformacionAdicionalSaldosTerceros informacionAdicionalSaldosTerceros;

	private String idCobro;

	/**
	 * Only these three nested holders are created here, so their getters return non-null on a new
	 * instance; every other reference field, including the enums used by the derived methods,
	 * starts null.
	 */
	public MicDebito() {
		super();
		this.informacionAdicionalTagetik = new MicInformacionAdicionalTagetik();
		this.informacionAdicionalDacota = new MicInformacionAdicionalDacota();
		this.informacionAdicionalSaldosTerceros = new MicInformacionAdicionalSaldosTerceros();
	}

	public BigInteger getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(BigInteger codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public Integer getCuenta() {
		return cuenta;
	}

	public void setCuenta(Integer cuenta) {
		this.cuenta = cuenta;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public Integer getCodigoTipoDuc() {
		return codigoTipoDuc;
	}

	public void setCodigoTipoDuc(Integer codigoTipoDuc) {
		this.codigoTipoDuc = codigoTipoDuc;
	}

	public String getDescripcionTipoDuc() {
		return descripcionTipoDuc;
	}

	public void setDescripcionTipoDuc(String descripcionTipoDuc) {
		this.descripcionTipoDuc = descripcionTipoDuc;
	}

	public String getCodigoEstadoDuc() {
		return codigoEstadoDuc;
	}

	public void setCodigoEstadoDuc(String codigoEstadoDuc) {
		this.codigoEstadoDuc = codigoEstadoDuc;
	}

	public String getDescripcionEstadoDuc() {
		return descripcionEstadoDuc;
	}

	public void setDescripcionEstadoDuc(String descripcionEstadoDuc) {
		this.descripcionEstadoDuc = descripcionEstadoDuc;
	}

	public String getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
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

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	/**
	 * Satisfies IDatosComunesEntrada by returning the stored reference number directly, or null if
	 * it was never set.
	 */
	@Override
	public String getNumeroReferenciaMic() {
		return this.numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public BigDecimal getImporteAl1erVencimiento() {
		return importeAl1erVencimiento;
	}

	public void setImporteAl1erVencimiento(BigDecimal importeAl1erVencimiento) {
		this.importeAl1erVencimiento = importeAl1erVencimiento;
	}

	public BigDecimal getImporteAl2doVencimiento() {
		return importeAl2doVencimiento;
	}

	public void setImporteAl2doVencimiento(BigDecimal importeAl2doVencimiento) {
		this.importeAl2doVencimiento = importeAl2doVencimiento;
	}

	public BigDecimal getSaldoAl1erVencimiento() {
		return saldoAl1erVencimiento;
	}

	public void setSaldoAl1erVencimiento(BigDecimal saldoAl1erVencimiento) {
		this.saldoAl1erVencimiento = saldoAl1erVencimiento;
	}

	public Integer getCodigoEstadoAcuerdoFacturacion() {
		return codigoEstadoAcuerdoFacturacion;
	}

	public void setCodigoEstadoAcuerdoFacturacion(Integer codigoEstadoAcuerdoFacturacion) {
		this.codigoEstadoAcuerdoFacturacion = codigoEstadoAcuerdoFacturacion;
	}

	public String getDescripcionEstadoAcuerdoFacturacion() {
		return descripcionEstadoAcuerdoFacturacion;
	}

	public void setDescripcionEstadoAcuerdoFacturacion(String descripcionEstadoAcuerdoFacturacion) {
		this.descripcionEstadoAcuerdoFacturacion = descripcionEstadoAcuerdoFacturacion;
	}

	public EstadoConceptoTercerosEnum getEstadoConceptosTerceros() {
		return estadoConceptosTerceros;
	}

	public void setEstadoConceptosTerceros(EstadoConceptoTercerosEnum estadoConceptosTerceros) {
		this.estadoConceptosTerceros = estadoConceptosTerceros;
	}

	public SiNoEnum getPosibilidadDestransferencia() {
		return posibilidadDestransferencia;
	}

	public void setPosibilidadDestransferencia(SiNoEnum posibilidadDestransferencia) {
		this.posibilidadDestransferencia = posibilidadDestransferencia;
	}

	public BigDecimal getImporte3erosTransferidos() {
		return importe3erosTransferidos;
	}

	public void setImporte3erosTransferidos(BigDecimal importe3erosTransferidos) {
		this.importe3erosTransferidos = importe3erosTransferidos;
	}

	public BigDecimal getImporte1erVencimientoCon3eros() {
		return importe1erVencimientoCon3eros;
	}

	public void setImporte1erVencimientoCon3eros(BigDecimal importe1erVencimientoCon3eros) {
		this.importe1erVencimientoCon3eros = importe1erVencimientoCon3eros;
	}

	public BigDecimal getImporte2erVencimientoCon3eros() {
		return importe2erVencimientoCon3eros;
	}

	public void setImporte2erVencimientoCon3eros(BigDecimal importe2erVencimientoCon3eros) {
		this.importe2erVencimientoCon3eros = importe2erVencimientoCon3eros;
	}

	public String getCodigoEstadoFactura() {
		return codigoEstadoFactura;
	}

	public void setCodigoEstadoFactura(String codigoEstadoFactura) {
		this.codigoEstadoFactura = codigoEstadoFactura;
	}

	public String getDescripcionEstadoFactura() {
		return descripcionEstadoFactura;
	}

	public void setDescripcionEstadoFactura(String descripcionEstadoFactura) {
		this.descripcionEstadoFactura = descripcionEstadoFactura;
	}

	public String getCodigoMarcaReclamo() {
		return codigoMarcaReclamo;
	}

	public void setCodigoMarcaReclamo(String codigoMarcaReclamo) {
		this.codigoMarcaReclamo = codigoMarcaReclamo;
	}

	public String getDescripcionMarcaReclamo() {
		return descripcionMarcaReclamo;
	}

	public void setDescripcionMarcaReclamo(String descripcionMarcaReclamo) {
		this.descripcionMarcaReclamo = descripcionMarcaReclamo;
	}

	public String getCodigoMarcaCyQ() {
		return codigoMarcaCyQ;
	}

	public void setCodigoMarcaCyQ(String codigoMarcaCyQ) {
		this.codigoMarcaCyQ = codigoMarcaCyQ;
	}

	public String getDescripcionMarcaCyQ() {
		return descripcionMarcaCyQ;
	}

	public void setDescripcionMarcaCyQ(String descripcionMarcaCyQ) {
		this.descripcionMarcaCyQ = descripcionMarcaCyQ;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Integer getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public Integer getCuota() {
		return cuota;
	}

	public void setCuota(Integer cuota) {
		this.cuota = cuota;
	}

	public Date getFechaUltimoPagoParcial() {
		return fechaUltimoPagoParcial;
	}

	public void setFechaUltimoPagoParcial(Date fechaUltimoPagoParcial) {
		this.fechaUltimoPagoParcial = fechaUltimoPagoParcial;
	}

	public Date getFechaPuestaAlCobro() {
		return fechaPuestaAlCobro;
	}

	public void setFechaPuestaAlCobro(Date fechaPuestaAlCobro) {
		this.fechaPuestaAlCobro = fechaPuestaAlCobro;
	}

	public MicInformacionAdicionalTagetik getInformacionAdicionalTagetik() {
		return informacionAdicionalTagetik;
	}

	public void setInformacionAdicionalTagetik(MicInformacionAdicionalTagetik informacionAdicionalTagetik) {
		this.informacionAdicionalTagetik = informacionAdicionalTagetik;
	}

	public MicInformacionAdicionalDacota getInformacionAdicionalDacota() {
		return informacionAdicionalDacota;
	}

	public void setInformacionAdicionalDacota(MicInformacionAdicionalDacota informacionAdicionalDacota) {
		this.informacionAdicionalDacota = informacionAdicionalDacota;
	}

	public MicInformacionAdicionalSaldosTerceros getInformacionAdicionalSaldosTerceros() {
		return informacionAdicionalSaldosTerceros;
	}

	public void setInformacionAdicionalSaldosTerceros(
			MicInformacionAdicionalSaldosTerceros informacionAdicionalSaldosTerceros) {
		this.informacionAdicionalSaldosTerceros = informacionAdicionalSaldosTerceros;
	}

	/**
	 * Builds a new IdDocumento on every call from the current tipoComprobante, claseComprobante,
	 * numeroComprobante and sucursalComprobante, and passes nulls through to its setters. Changes
	 * made to the returned object do not reach this instance, and later changes here do not show
	 * in an object already returned.
	 */
	@Override
	public IdDocumento getIdDocumentoCalipso() {
		IdDocumento idDocumento = new IdDocumento();
		idDocumento.setTipoComprobante(this.getTipoComprobante());
		idDocumento.setClaseComprobante(this.getClaseComprobante());
		idDocumento.setNumeroComprobante(this.getNumeroComprobante());
		idDocumento.setSucursalComprobante(this.getSucursalComprobante());
		return idDocumento;
	}

	/**
	 * Returns the same SistemaEnum constant whatever the field values are, so every instance
	 * reports one origin system.
	 */
	@Override
	public SistemaEnum getSistemaOrigen() {
		return SistemaEnum.MIC;
	}

	/**
	 * Joins the name of tipoComprobante, an underscore, and the text that
	 * Utilidad.parsearNroDocNoDuc produces from the class, branch and number; for example, a
	 * constant named A with helper output B yields A_B. Because the left operand is evaluated
	 * first, a null tipoComprobante makes name() throw NullPointerException before the helper is
	 * called.
	 */
	@Override
	public String getIdPantalla() {
		return this.getTipoComprobante().name() + "_" + Utilidad.parsearNroDocNoDuc(this.getClaseComprobante(),
				this.getSucursalComprobante(), this.getNumeroComprobante());
	}

	/**
	 * Uses the runtime class, so an instance of a subclass reports the subclass's simple name
	 * rather than MicDebito.
	 */
	@Override
	public String getClaseString() {
		return this.getClass().getSimpleName();
	}

   /**
    * Plain accessor for idCobro; none of the derived interface methods above read it, so it has no
    * effect on the document id or the screen id.
    */
   public String getIdCobro() {
      return idCobro;
   }

   public void setIdCobro(String idCobro) {
      this.idCobro = idCobro;
   }
	
	

}
