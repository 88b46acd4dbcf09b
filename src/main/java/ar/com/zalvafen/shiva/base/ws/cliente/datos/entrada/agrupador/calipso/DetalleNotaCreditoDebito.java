/*
 * Describes a credit or debit note from Calipso with its identifiers, due date, amounts, currency,
 * origin and two optional blocks of extra information from the output package. Each field is
 * independent and null until set, and no method derives or checks one value against another.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalDacota;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalTagetikCalipso;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Nota de credito o debito generada por Calipso por diferencia de cambio.
 */
public class DetalleNotaCreditoDebito implements Serializable {

	private static final long serialVersionUID = 1L;

	private IdDocumento ctaoNotaCredito;
	/**
	 * The collection id and the document's id in the collection accounts are kept side by side as
	 * BigIntegers. Neither is derived from the other.
	 */
	private BigInteger idCobranza;
	private BigInteger idDocumentoCuentasCobranza;
	/**
	 * The getter returns the stored mutable Date, so changing the returned object changes this
	 * note.
	 */
	private Date fechaVencimiento;
	private BigDecimal importe;
	/**
	 * Kept separately from importe and not computed from it.
	 */
	private BigDecimal importeAplicado;
	/**
	 * Capital and tax parts, stored as passed with no rounding and no check that they add up to
	 * importe.
	 */
	private BigDecimal importeCapital;
	private BigDecimal importeImpuestos;
	private MonedaEnum moneda;
	/**
	 * The same OrigenDocumentoEnum is used by DetalleNotaCreditoDebitoGeneradoDescobro.
	 */
	private OrigenDocumentoEnum origenDelDocumento;
	/**
	 * Both extra-information blocks come from the output package and may be null independently, so
	 * readers must check each for null.
	 */
	private InformacionAdicionalTagetikCalipso informacionAdicionalTagetikCalipso;
	private InformacionAdicionalDacota informacionAdicionalDacota;

	public IdDocumento getCtaoNotaCredito() {
		return ctaoNotaCredito;
	}

	public void setCtaoNotaCredito(IdDocumento ctaoNotaCredito) {
		this.ctaoNotaCredito = ctaoNotaCredito;
	}

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public BigInteger getIdDocumentoCuentasCobranza() {
		return idDocumentoCuentasCobranza;
	}

	public void setIdDocumentoCuentasCobranza(BigInteger idDocumentoCuentasCobranza) {
		this.idDocumentoCuentasCobranza = idDocumentoCuentasCobranza;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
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

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public OrigenDocumentoEnum getOrigenDelDocumento() {
		return origenDelDocumento;
	}

	public void setOrigenDelDocumento(OrigenDocumentoEnum origenDelDocumento) {
		this.origenDelDocumento = origenDelDocumento;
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
