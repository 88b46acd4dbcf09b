/*
 * Represents one debt document returned by a Calipso debt query; instances arrive in
 * SalidaCalipsoDeudaWS.listaDebitos. Through IDatosComunesEntrada it also exposes a common view:
 * the Calipso document key, a fixed origin system, an absent MIC reference, a display id built
 * from the document key, and the class name. As in CalipsoCredito, the constructor creates
 * idDocumento and both information blocks up front. getIdPantalla depends on idDocumento being
 * non-null and having its comprobante type set. The many amount and rate fields are stored exactly
 * as set, and no method here derives one from another.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Debito (documento de deuda) devuelto por la consulta de deuda de Calipso.
 */
public class CalipsoDebito extends SOA implements IDatosComunesEntrada {

	private static final long serialVersionUID = 1L;

	/**
	 * Client code in the legacy system, kept as text.
	 */
	private String idClienteLegado;
	private IdDocumento idDocumento;
	/**
	 * BigInteger identifier kept alongside the structured idDocumento, as in CalipsoCredito.
	 */
	private BigInteger idDocCtasCob;
	private Date fechaEmision;
	private Date fechaVencimiento;
	/**
	 * Mutable Date stored by reference; changing the passed object later changes this field, and
	 * the same applies to the other two dates.
	 */
	private Date fechaUltimoPagoParcial;
	private MonedaEnum monedaOriginalFactura;
	/**
	 * The 1erVencimiento values are the amount in origin currency, the same amount in pesos, and
	 * the balance in origin currency; each is stored as set, with no conversion here.
	 */
	private BigDecimal importe1erVencimientoMonedaOrigen;
	private BigDecimal importe1erVencimientoPesificado;
	private BigDecimal saldo1erVencimientoMonedaOrigen;
	/**
	 * Balance in pesos, paired with saldo1erVencimientoMonedaOrigen in origin currency.
	 */
	private BigDecimal saldoPesificado;
	/**
	 * Two exchange rates are kept side by side; the class applies neither to any amount.
	 */
	private BigDecimal tipoCambioActual;
	private BigDecimal tipoCambioFechaCotizacion;
	/**
	 * The FechaCotizacion amounts are a second pesos view next to the rate above; they are
	 * independent fields, not computed from it.
	 */
	private BigDecimal importe1erVencimientoPesificadoFechaCotizacion;
	private BigDecimal saldoPesificadoFechaCotizacion;
	/**
	 * SiNoEnum flags are null when unset, so check for null before comparing them with a constant.
	 */
	private SiNoEnum marcaReclamo;
	private SiNoEnum marcaMigradoDeimos;
	/**
	 * Automatic-debit adhesion marker as a plain String, unlike the SiNoEnum flags above, so its
	 * values are not restricted by type.
	 */
	private String marcaAdhesionDebitoAutomatico;
	private String estadoMorosidad;
	/**
	 * Billing-agreement code and state as text; DetalleCargoGeneradoDescobro carries an enum for a
	 * similar state.
	 */
	private String codigoAcuerdoFacturacion;
	private String estadoAcuerdoFacturacion;
	private InformacionAdicionalTagetikCalipso informacionAdicionalTagetikCalipso;
	private InformacionAdicionalDacota informacionAdicionalDacota;
	/**
	 * Plain String identifier with no link to the other ids in this class.
	 */
	private String idCobro;

	/**
	 * Creating these three objects up front lets callers fill their fields immediately, and it
	 * keeps getIdPantalla and getIdDocumentoCalipso from returning or dereferencing null on a
	 * fresh instance.
	 */
	public CalipsoDebito() {
		idDocumento = new IdDocumento();
		informacionAdicionalTagetikCalipso = new InformacionAdicionalTagetikCalipso();
		informacionAdicionalDacota = new InformacionAdicionalDacota();
	}

	/**
	 * Returns the same object as getIdDocumento(), so a change made through either getter is seen
	 * through both.
	 */
	@Override
	public IdDocumento getIdDocumentoCalipso() {
		return idDocumento;
	}

	/**
	 * Returns CALIPSO whatever the fields hold, so every debit of this class reports Calipso as
	 * its origin.
	 */
	@Override
	public SistemaEnum getSistemaOrigen() {
		return SistemaEnum.CALIPSO;
	}

	/**
	 * Returns null on every call, so code that reads debits through the interface must handle a
	 * missing MIC reference.
	 */
	@Override
	public String getNumeroReferenciaMic() {
		return null;
	}

	/** Tipo de comprobante y numero (clase-sucursal-numero), como en los debitos MIC. */
	@Override
	public String getIdPantalla() {
		// Joins the comprobante type's enum constant name, an underscore, and the text
		// Utilidad.parsearNroDocNoDuc builds from clase, sucursal and numero; a type constant
		// named X gives "X_" followed by that text. Calling name() throws NullPointerException
		// when idDocumento or its tipoComprobante is null.
		return idDocumento.getTipoComprobante().name() + "_" + Utilidad.parsearNroDocNoDuc(idDocumento.getClaseComprobante(),
				idDocumento.getSucursalComprobante(), idDocumento.getNumeroComprobante());
	}

	/**
	 * getSimpleName() reports the runtime class, so this gives "CalipsoDebito" here and a
	 * subclass's own name for an instance of a subclass.
	 */
	@Override
	public String getClaseString() {
		return this.getClass().getSimpleName();
	}

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public IdDocumento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(IdDocumento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public BigInteger getIdDocCtasCob() {
		return idDocCtasCob;
	}

	public void setIdDocCtasCob(BigInteger idDocCtasCob) {
		this.idDocCtasCob = idDocCtasCob;
	}

	public Date getFechaEmision() {
		return fechaEmision;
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

	public Date getFechaUltimoPagoParcial() {
		return fechaUltimoPagoParcial;
	}

	public void setFechaUltimoPagoParcial(Date fechaUltimoPagoParcial) {
		this.fechaUltimoPagoParcial = fechaUltimoPagoParcial;
	}

	public MonedaEnum getMonedaOriginalFactura() {
		return monedaOriginalFactura;
	}

	public void setMonedaOriginalFactura(MonedaEnum monedaOriginalFactura) {
		this.monedaOriginalFactura = monedaOriginalFactura;
	}

	public BigDecimal getImporte1erVencimientoMonedaOrigen() {
		return importe1erVencimientoMonedaOrigen;
	}

	public void setImporte1erVencimientoMonedaOrigen(BigDecimal importe1erVencimientoMonedaOrigen) {
		this.importe1erVencimientoMonedaOrigen = importe1erVencimientoMonedaOrigen;
	}

	public BigDecimal getImporte1erVencimientoPesificado() {
		return importe1erVencimientoPesificado;
	}

	public void setImporte1erVencimientoPesificado(BigDecimal importe1erVencimientoPesificado) {
		this.importe1erVencimientoPesificado = importe1erVencimientoPesificado;
	}

	public BigDecimal getSaldo1erVencimientoMonedaOrigen() {
		return saldo1erVencimientoMonedaOrigen;
	}

	public void setSaldo1erVencimientoMonedaOrigen(BigDecimal saldo1erVencimientoMonedaOrigen) {
		this.saldo1erVencimientoMonedaOrigen = saldo1erVencimientoMonedaOrigen;
	}

	public BigDecimal getSaldoPesificado() {
		return saldoPesificado;
	}

	public void setSaldoPesificado(BigDecimal saldoPesificado) {
		this.saldoPesificado = saldoPesificado;
	}

	public BigDecimal getTipoCambioActual() {
		return tipoCambioActual;
	}

	public void setTipoCambioActual(BigDecimal tipoCambioActual) {
		this.tipoCambioActual = tipoCambioActual;
	}

	public BigDecimal getTipoCambioFechaCotizacion() {
		return tipoCambioFechaCotizacion;
	}

	public void setTipoCambioFechaCotizacion(BigDecimal tipoCambioFechaCotizacion) {
		this.tipoCambioFechaCotizacion = tipoCambioFechaCotizacion;
	}

	public BigDecimal getImporte1erVencimientoPesificadoFechaCotizacion() {
		return importe1erVencimientoPesificadoFechaCotizacion;
	}

	public void setImporte1erVencimientoPesificadoFechaCotizacion(BigDecimal importe1erVencimientoPesificadoFechaCotizacion) {
		this.importe1erVencimientoPesificadoFechaCotizacion = importe1erVencimientoPesificadoFechaCotizacion;
	}

	public BigDecimal getSaldoPesificadoFechaCotizacion() {
		return saldoPesificadoFechaCotizacion;
	}

	public void setSaldoPesificadoFechaCotizacion(BigDecimal saldoPesificadoFechaCotizacion) {
		this.saldoPesificadoFechaCotizacion = saldoPesificadoFechaCotizacion;
	}

	public SiNoEnum getMarcaReclamo() {
		return marcaReclamo;
	}

	public void setMarcaReclamo(SiNoEnum marcaReclamo) {
		this.marcaReclamo = marcaReclamo;
	}

	public SiNoEnum getMarcaMigradoDeimos() {
		return marcaMigradoDeimos;
	}

	public void setMarcaMigradoDeimos(SiNoEnum marcaMigradoDeimos) {
		this.marcaMigradoDeimos = marcaMigradoDeimos;
	}

	public String getMarcaAdhesionDebitoAutomatico() {
		return marcaAdhesionDebitoAutomatico;
	}

	public void setMarcaAdhesionDebitoAutomatico(String marcaAdhesionDebitoAutomatico) {
		this.marcaAdhesionDebitoAutomatico = marcaAdhesionDebitoAutomatico;
	}

	public String getEstadoMorosidad() {
		return estadoMorosidad;
	}

	public void setEstadoMorosidad(String estadoMorosidad) {
		this.estadoMorosidad = estadoMorosidad;
	}

	public String getCodigoAcuerdoFacturacion() {
		return codigoAcuerdoFacturacion;
	}

	public void setCodigoAcuerdoFacturacion(String codigoAcuerdoFacturacion) {
		this.codigoAcuerdoFacturacion = codigoAcuerdoFacturacion;
	}

	public String getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}

	public void setEstadoAcuerdoFacturacion(String estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public InformacionAdicionalTagetikCalipso getInformacionAdicionalTagetikCalipso() {
		return informacionAdicionalTagetikCalipso;
	}

	public void setInformacionAdicionalTagetikCalipso(InformacionAdicionalTagetikCalipso informacionAdicionalTagetikCalipso) {
		this.informacionAdicionalTagetikCalipso = informacionAdicionalTagetikCalipso;
	}

	public InformacionAdicionalDacota getInformacionAdicionalDacota() {
		return informacionAdicionalDacota;
	}

	public void setInformacionAdicionalDacota(InformacionAdicionalDacota informacionAdicionalDacota) {
		this.informacionAdicionalDacota = informacionAdicionalDacota;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}
}
