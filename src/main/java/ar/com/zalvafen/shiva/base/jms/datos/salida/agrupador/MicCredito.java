/*
 * Mutable carrier that extends SOA and holds a customer code, an account number, a
 * TipoCreditoEnum, an idCobro string and five nested information objects, each exposed through a
 * plain getter and setter with no validation. The constructor creates all five nested objects up
 * front, so their getters on a fresh instance never return null, while the scalar fields start
 * null until set.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.SOA;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;

import java.math.BigInteger;

public class MicCredito extends SOA {

	/**
	 * Held as BigInteger, so the customer code has no fixed upper size; null until
	 * setCodigoCliente is called.
	 */
	private BigInteger codigoCliente;

	private Integer cuenta;

	private TipoCreditoEnum tipoCredito;

	private MicInformacionNotaCredito informacionNotaCredito;

	private MicInformacionRemanente informacionRemanente;

	private MicInformacionGeneral informacionGeneral;

	private MicInformacionAdicionalTagetik informacionAdicionalTagetikNotaCreditoMic;

	private MicInformacionAdicionalDacota informacionAdicionalDacota;

	private String idCobro;

	/**
	 * Nested holders are built here so callers can write into them through the getters without
	 * first checking for null; leaving any of these lines out would make such a call throw
	 * NullPointerException on a new instance.
	 */
	public MicCredito() {
		super();
		this.informacionNotaCredito = new MicInformacionNotaCredito();
		this.informacionRemanente = new MicInformacionRemanente();
		this.informacionGeneral = new MicInformacionGeneral();
		this.informacionAdicionalTagetikNotaCreditoMic = new MicInformacionAdicionalTagetik();
		this.informacionAdicionalDacota = new MicInformacionAdicionalDacota();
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

	public TipoCreditoEnum getTipoCredito() {
		return tipoCredito;
	}

	public void setTipoCredito(TipoCreditoEnum tipoCredito) {
		this.tipoCredito = tipoCredito;
	}

	public MicInformacionNotaCredito getInformacionNotaCredito() {
		return informacionNotaCredito;
	}

	/**
	 * Accepts null and stores it as given, which removes the non-null guarantee the constructor
	 * sets up for this holder; the same holds for the other four nested setters.
	 */
	public void setInformacionNotaCredito(MicInformacionNotaCredito informacionNotaCredito) {
		this.informacionNotaCredito = informacionNotaCredito;
	}

	public MicInformacionRemanente getInformacionRemanente() {
		return informacionRemanente;
	}

	public void setInformacionRemanente(MicInformacionRemanente informacionRemanente) {
		this.informacionRemanente = informacionRemanente;
	}

	public MicInformacionGeneral getInformacionGeneral() {
		return informacionGeneral;
	}

	public void setInformacionGeneral(MicInformacionGeneral informacionGeneral) {
		this.informacionGeneral = informacionGeneral;
	}

	public MicInformacionAdicionalTagetik getInformacionAdicionalTagetikNotaCreditoMic() {
		return informacionAdicionalTagetikNotaCreditoMic;
	}

	public void setInformacionAdicionalTagetikNotaCreditoMic(
			MicInformacionAdicionalTagetik informacionAdicionalTagetikNotaCreditoMic) {
		this.informacionAdicionalTagetikNotaCreditoMic = informacionAdicionalTagetikNotaCreditoMic;
	}

	public MicInformacionAdicionalDacota getInformacionAdicionalDacota() {
		return informacionAdicionalDacota;
	}

	public void setInformacionAdicionalDacota(MicInformacionAdicionalDacota informacionAdicionalDacota) {
		this.informacionAdicionalDacota = informacionAdicionalDacota;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}

}
