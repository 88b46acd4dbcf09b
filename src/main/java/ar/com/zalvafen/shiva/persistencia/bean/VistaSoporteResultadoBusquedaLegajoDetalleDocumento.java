/*
 * Represents one document line tied to a rejected cheque in the support search
 * (LegajoDetalleDocumento) as a mutable bean whose setters and getters store and return each value
 * unchanged. Unlike most sibling rows, amounts here are BigDecimal and the systems and currency
 * are enums, so values keep their numeric and typed form. No amount is computed from another
 * inside the class.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fila del resultado de la busqueda de soporte (LegajoDetalleDocumento).
 */
public class VistaSoporteResultadoBusquedaLegajoDetalleDocumento extends VistaSoporteResultadoBusqueda {

	private Long idChequeRechazado;
	/**
	 * Origin and imputation systems are separate SistemaEnum fields and may hold different
	 * constants, or null, independently.
	 */
	private SistemaEnum sistemaOrigen;
	private SistemaEnum sistemaImputacion;
	private String tipoComprobante;
	private String numeroReferenciaMic;
	private Long idClienteLegado;
	private String numeroLegal;
	/**
	 * Currency of the document amounts, limited to MonedaEnum constants or null; the amount fields
	 * carry no currency of their own.
	 */
	private MonedaEnum monedaDocumento;
	/**
	 * BigDecimal amounts keep their scale, so equals treats 10.0 and 10.00 as different while
	 * compareTo treats them as equal; use compareTo when matching amounts.
	 */
	private BigDecimal importeTotalDocumento;
	/**
	 * Stored as given; the class does not derive it from importeTotalDocumento and
	 * importeAplicadoDelCheque, so a caller that needs them consistent must set all three.
	 */
	private BigDecimal saldoDocumentoLuegoAplicarCheque;
	private BigDecimal importeAplicadoDelCheque;
	private BigDecimal saldoActualDocumento;
	/**
	 * The Date instance is kept and returned by reference, so caller changes to it show up in this
	 * row.
	 */
	private Date fechaConsultaSaldo;

	public Long getIdChequeRechazado() {
		return idChequeRechazado;
	}

	public void setIdChequeRechazado(Long idChequeRechazado) {
		this.idChequeRechazado = idChequeRechazado;
	}

	public SistemaEnum getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(SistemaEnum sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public SistemaEnum getSistemaImputacion() {
		return sistemaImputacion;
	}

	public void setSistemaImputacion(SistemaEnum sistemaImputacion) {
		this.sistemaImputacion = sistemaImputacion;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getNumeroLegal() {
		return numeroLegal;
	}

	public void setNumeroLegal(String numeroLegal) {
		this.numeroLegal = numeroLegal;
	}

	public MonedaEnum getMonedaDocumento() {
		return monedaDocumento;
	}

	public void setMonedaDocumento(MonedaEnum monedaDocumento) {
		this.monedaDocumento = monedaDocumento;
	}

	public BigDecimal getImporteTotalDocumento() {
		return importeTotalDocumento;
	}

	public void setImporteTotalDocumento(BigDecimal importeTotalDocumento) {
		this.importeTotalDocumento = importeTotalDocumento;
	}

	public BigDecimal getSaldoDocumentoLuegoAplicarCheque() {
		return saldoDocumentoLuegoAplicarCheque;
	}

	public void setSaldoDocumentoLuegoAplicarCheque(BigDecimal saldoDocumentoLuegoAplicarCheque) {
		this.saldoDocumentoLuegoAplicarCheque = saldoDocumentoLuegoAplicarCheque;
	}

	public BigDecimal getImporteAplicadoDelCheque() {
		return importeAplicadoDelCheque;
	}

	public void setImporteAplicadoDelCheque(BigDecimal importeAplicadoDelCheque) {
		this.importeAplicadoDelCheque = importeAplicadoDelCheque;
	}

	public BigDecimal getSaldoActualDocumento() {
		return saldoActualDocumento;
	}

	public void setSaldoActualDocumento(BigDecimal saldoActualDocumento) {
		this.saldoActualDocumento = saldoActualDocumento;
	}

	public Date getFechaConsultaSaldo() {
		return fechaConsultaSaldo;
	}

	public void setFechaConsultaSaldo(Date fechaConsultaSaldo) {
		this.fechaConsultaSaldo = fechaConsultaSaldo;
	}
}
