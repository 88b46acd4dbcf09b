/*
 * Carries the general state of a MIC credit: status and mark codes, each paired with its
 * description, four dates and two amounts. All of them are nullable and none is validated.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Datos generales de un credito MIC: importes, fechas, estado y marcas.
 */
public class MicInformacionGeneral extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Each codigo field is paired with its descripcion field. Setting one does not touch the
	 * other, so the two can disagree if only one is set.
	 */
	private String codigoEstadoCredito;
	private String descripcionEstadoCredito;
	private String codigoMarcaCyQ;
	private String descripcionMarcaCyQ;
	private String codigoMarcaReclamo;
	private String descripcionMarcaReclamo;
	/**
	 * java.util.Date is mutable and is stored by reference, so changing a Date after passing it in
	 * also changes this object.
	 */
	private Date fechaAlta;
	private Date fechaEmision;
	private Date fechaUltimoMovimientoCobroPP;
	private Date fechaVencimiento;
	/**
	 * BigDecimal keeps importe and saldo as exact decimal amounts.
	 */
	private BigDecimal importe;
	private BigDecimal saldo;

	public void setCodigoEstadoCredito(String codigoEstadoCredito) {
		this.codigoEstadoCredito = codigoEstadoCredito;
	}

	public void setDescripcionEstadoCredito(String descripcionEstadoCredito) {
		this.descripcionEstadoCredito = descripcionEstadoCredito;
	}

	public void setCodigoMarcaCyQ(String codigoMarcaCyQ) {
		this.codigoMarcaCyQ = codigoMarcaCyQ;
	}

	public void setDescripcionMarcaCyQ(String descripcionMarcaCyQ) {
		this.descripcionMarcaCyQ = descripcionMarcaCyQ;
	}

	public void setCodigoMarcaReclamo(String codigoMarcaReclamo) {
		this.codigoMarcaReclamo = codigoMarcaReclamo;
	}

	public void setDescripcionMarcaReclamo(String descripcionMarcaReclamo) {
		this.descripcionMarcaReclamo = descripcionMarcaReclamo;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that modifies it modifies this
	 * object's value.
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public void setFechaUltimoMovimientoCobroPP(Date fechaUltimoMovimientoCobroPP) {
		this.fechaUltimoMovimientoCobroPP = fechaUltimoMovimientoCobroPP;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}
}
