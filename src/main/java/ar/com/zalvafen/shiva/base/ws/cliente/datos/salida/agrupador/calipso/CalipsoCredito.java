/*
 * Holds one credit returned by a Calipso credits query. It carries the client, two forms of
 * document identifier, three dates, amounts and balances in both origin currency and pesos, an
 * exchange rate, two yes/no flags, a delinquency state, and two nested blocks of additional
 * information. The constructor creates the document key and both information blocks up front, so a
 * fresh instance can be filled through getIdDocumento() and the information getters without null
 * checks. A setter can still replace any of them with null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Credito (CTA o nota de credito) devuelto por la consulta de creditos de Calipso.
 */
public class CalipsoCredito extends SOA {

	private static final long serialVersionUID = 1L;

	/**
	 * Client code in the legacy system, kept as text.
	 */
	private String idClienteLegado;
	/**
	 * Structured Calipso document key; it is non-null right after construction.
	 */
	private IdDocumento idDocumento;
	/**
	 * Second identifier in BigInteger form, stored separately from the structured idDocumento.
	 */
	private BigInteger idDocCtasCob;
	/**
	 * java.util.Date is mutable and stored by reference, so changing the passed object later also
	 * changes this field; the same holds for the other two dates.
	 */
	private Date fechaEmision;
	private Date fechaVencimiento;
	private Date fechaUltimoMovimiento;
	private MonedaEnum moneda;
	/**
	 * Amounts come in two forms, origin currency and pesos. Nothing here converts between them or
	 * applies tipoCambio; each of the four amount fields holds exactly what was set.
	 */
	private BigDecimal importeMonedaOrigen;
	private BigDecimal importePesificado;
	/**
	 * Outstanding balance, as opposed to the original amounts above; it also comes in an
	 * origin-currency form and a pesos form.
	 */
	private BigDecimal saldoMonedaOrigen;
	private BigDecimal saldoPesificado;
	/**
	 * Exchange rate stored as received; no calculation in this class uses it.
	 */
	private BigDecimal tipoCambio;
	/**
	 * SiNoEnum flags are null when left unset, so check for null before comparing them with an
	 * enum constant.
	 */
	private SiNoEnum marcaReclamo;
	private SiNoEnum marcaMigradoDeimos;
	/**
	 * Delinquency state as raw text, not an enum, so its values are not restricted by type.
	 */
	private String estadoMorosidad;
	/**
	 * Both information blocks are created by the constructor and shared by reference through their
	 * getters.
	 */
	private InformacionAdicionalTagetikCalipso informacionAdicionalTagetikCalipso;
	private InformacionAdicionalDacota informacionAdicionalDacota;

	/**
	 * Pre-creating the document key and the two information blocks lets callers write into their
	 * fields right after construction, without null checks.
	 */
	public CalipsoCredito() {
		idDocumento = new IdDocumento();
		informacionAdicionalTagetikCalipso = new InformacionAdicionalTagetikCalipso();
		informacionAdicionalDacota = new InformacionAdicionalDacota();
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

	public Date getFechaUltimoMovimiento() {
		return fechaUltimoMovimiento;
	}

	public void setFechaUltimoMovimiento(Date fechaUltimoMovimiento) {
		this.fechaUltimoMovimiento = fechaUltimoMovimiento;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getImporteMonedaOrigen() {
		return importeMonedaOrigen;
	}

	public void setImporteMonedaOrigen(BigDecimal importeMonedaOrigen) {
		this.importeMonedaOrigen = importeMonedaOrigen;
	}

	public BigDecimal getImportePesificado() {
		return importePesificado;
	}

	public void setImportePesificado(BigDecimal importePesificado) {
		this.importePesificado = importePesificado;
	}

	public BigDecimal getSaldoMonedaOrigen() {
		return saldoMonedaOrigen;
	}

	public void setSaldoMonedaOrigen(BigDecimal saldoMonedaOrigen) {
		this.saldoMonedaOrigen = saldoMonedaOrigen;
	}

	public BigDecimal getSaldoPesificado() {
		return saldoPesificado;
	}

	public void setSaldoPesificado(BigDecimal saldoPesificado) {
		this.saldoPesificado = saldoPesificado;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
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

	public String getEstadoMorosidad() {
		return estadoMorosidad;
	}

	public void setEstadoMorosidad(String estadoMorosidad) {
		this.estadoMorosidad = estadoMorosidad;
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
}
