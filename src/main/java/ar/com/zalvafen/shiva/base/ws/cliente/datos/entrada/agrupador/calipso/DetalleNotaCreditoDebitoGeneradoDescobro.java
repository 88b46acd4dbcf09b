/*
 * Records a credit or debit note produced when Calipso reverses a collection: collection and
 * document ids, total, capital and tax amounts, due and posting dates, the applied amount and its
 * origin. Each field is set on its own and stays null until set, and nothing here computes one
 * value from another.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Nota de credito o debito generada por la reversion de un cobro en Calipso.
 */
public class DetalleNotaCreditoDebitoGeneradoDescobro {

	/**
	 * Collection id as a BigInteger, null until set.
	 */
	private BigInteger idCobranza;
	/**
	 * Total, capital and tax amounts are three independent BigDecimals. Nothing here checks that
	 * capital plus taxes equals importe or rounds any of them.
	 */
	private BigDecimal importe;
	private BigDecimal importeCapital;
	private BigDecimal importeImpuestos;
	private IdDocumento documentoGenerado;
	private BigInteger idDocumentoCuentasCobranza;
	/**
	 * Due date and posting date are separate Date values. The getters return the stored mutable
	 * instances, so changes to a returned Date change this object.
	 */
	private Date fechaVencimiento;
	private Date fechaImputacion;
	/**
	 * Applied amount, kept apart from importe and not derived from it.
	 */
	private BigDecimal importeAplicado;
	/**
	 * The same OrigenDocumentoEnum that DetalleNotaCreditoDebito uses.
	 */
	private OrigenDocumentoEnum origenDelDocumento;

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger idCobranza) {
		this.idCobranza = idCobranza;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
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

	public void setDocumentoGenerado(IdDocumento documentoGenerado) {
		this.documentoGenerado = documentoGenerado;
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

	public Date getFechaImputacion() {
		return fechaImputacion;
	}

	public void setFechaImputacion(Date fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	public BigDecimal getImporteAplicado() {
		return importeAplicado;
	}

	public void setImporteAplicado(BigDecimal importeAplicado) {
		this.importeAplicado = importeAplicado;
	}

	public OrigenDocumentoEnum getOrigenDelDocumento() {
		return origenDelDocumento;
	}

	public void setOrigenDelDocumento(OrigenDocumentoEnum origenDelDocumento) {
		this.origenDelDocumento = origenDelDocumento;
	}
}
