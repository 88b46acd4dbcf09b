/*
 * Extends the AVC record data with the fields of a value created by reversal. These cover the
 * value type, available balance, cheque, origin bank, due date, slip and reference numbers, and
 * the organism and interdeposit codes. Because instances are of this type, the base
 * getEsValorReversion returns the SI description for them.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.math.BigDecimal;
import java.util.Date;

public class ValorPorReversionDto extends RegistroAVCDto{

	private static final long serialVersionUID = 1L;
	private String idTipoValor;
	private BigDecimal saldoDisponible;
	private String numeroCheque;
	private String idBancoOrigen;
	/**
	 * Declares its own fechaDeposito, which hides the base field; the overridden getFechaDeposito
	 * and setFechaDeposito use this one. The base getFechaDepositoFormateada and
	 * setFechaDepositoFormateada still use the base field.
	 */
	private String fechaDeposito;
	/**
	 * Kept as a Date, while getFechaVencimientoFormateado is not overridden here and still returns
	 * the base "-".
	 */
	private Date fechaVencimiento;
	private String numeroBoleta;
	private String numeroReferencia;
	private String codigoOrganismo;
	private String codigoInterdeposito;

	public String getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(String idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getIdBancoOrigen() {
		return idBancoOrigen;
	}

	public void setIdBancoOrigen(String idBancoOrigen) {
		this.idBancoOrigen = idBancoOrigen;
	}

	@Override
	public String getFechaDeposito() {
		return fechaDeposito;
	}

	@Override
	public void setFechaDeposito(String fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}
	
	/**
	 * Replaces the base "-" default, so it returns the stored code, which is null until
	 * setCodigoOrganismo is called.
	 */
	@Override
	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}
	

	public String getCodigoInterdeposito() {
		return codigoInterdeposito;
	}

	public void setCodigoInterdeposito(String codigoInterdeposito) {
		this.codigoInterdeposito = codigoInterdeposito;
	}

	public String getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(String numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	
}
