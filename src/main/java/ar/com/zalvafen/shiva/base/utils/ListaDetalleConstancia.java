/*
 * Plain mutable holder for one row of a receipt's detail: each setter stores the value it is given
 * and each getter returns it, with no validation, defaults or conversion, so every field stays
 * null until it is set.
 */
package ar.com.zalvafen.shiva.base.utils;

import java.math.BigDecimal;

/**
 * Renglon del detalle de una constancia de recepcion de valores: banco, cheque, vencimiento,
 * importe, cheque reemplazado y constancia anterior.
 */
public class ListaDetalleConstancia {

	private String banco;
	private String chequeNumero;
	/**
	 * The due date is kept as three separate strings for day, month and year, so nothing here
	 * checks that they form a real date or have any padding.
	 */
	private String diaVencimiento;
	private String mesVencimiento;
	private String anioVencimiento;
	/**
	 * The only numeric field; it keeps whatever scale the caller passes.
	 */
	private BigDecimal importe;
	/**
	 * Optional link to the replaced cheque; nothing here ties it to chequeNumero or to
	 * constanciaAnterior.
	 */
	private String numeroChequeReemplazado;
	private String constanciaAnterior;

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getChequeNumero() {
		return chequeNumero;
	}

	public void setChequeNumero(String chequeNumero) {
		this.chequeNumero = chequeNumero;
	}

	public String getDiaVencimiento() {
		return diaVencimiento;
	}

	public void setDiaVencimiento(String diaVencimiento) {
		this.diaVencimiento = diaVencimiento;
	}

	public String getMesVencimiento() {
		return mesVencimiento;
	}

	public void setMesVencimiento(String mesVencimiento) {
		this.mesVencimiento = mesVencimiento;
	}

	public String getAnioVencimiento() {
		return anioVencimiento;
	}

	public void setAnioVencimiento(String anioVencimiento) {
		this.anioVencimiento = anioVencimiento;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getNumeroChequeReemplazado() {
		return numeroChequeReemplazado;
	}

	public void setNumeroChequeReemplazado(String numeroChequeReemplazado) {
		this.numeroChequeReemplazado = numeroChequeReemplazado;
	}

	public String getConstanciaAnterior() {
		return constanciaAnterior;
	}

	public void setConstanciaAnterior(String constanciaAnterior) {
		this.constanciaAnterior = constanciaAnterior;
	}
}
