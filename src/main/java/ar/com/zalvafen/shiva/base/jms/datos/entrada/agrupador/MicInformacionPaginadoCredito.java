/*
 * Paging cursor for a MIC credit query. It holds the page size, which is the only field with a
 * setter, and continuation keys read through getters. The keys form two groups: one locates the
 * last remainder entry (client, account, type code, date), and the other locates the last
 * NotaCredito entry (numeroReferenciaMicNC, date, client, account).
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.math.BigInteger;
import java.util.Date;

/**
 * Punto de continuacion de una consulta de creditos MIC paginada.
 */
public class MicInformacionPaginadoCredito extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * An Integer page size; null means no size was set on this object.
	 */
	private Integer cantidadRegistrosARetornar;
	/**
	 * Client ids are BigInteger, while accounts and the type code are Integer, so mixing them
	 * needs a conversion.
	 */
	private BigInteger ultimoCodigoClienteRemanente;
	private Integer ultimaCuentaRemanente;
	private Integer ultimoCodigoTipoRemanente;
	private Date ultimaFechaRemanente;
	private BigInteger ultimoNumeroReferenciaMicNC;
	private Date ultimaFechaNotaCredito;
	private BigInteger ultimoClienteNotaCredito;
	private Integer ultimaCuentaNotaCredito;

	public Integer getCantidadRegistrosARetornar() {
		return cantidadRegistrosARetornar;
	}

	public void setCantidadRegistrosARetornar(Integer cantidadRegistrosARetornar) {
		this.cantidadRegistrosARetornar = cantidadRegistrosARetornar;
	}

	public BigInteger getUltimoCodigoClienteRemanente() {
		return ultimoCodigoClienteRemanente;
	}

	public Integer getUltimaCuentaRemanente() {
		return ultimaCuentaRemanente;
	}

	public Integer getUltimoCodigoTipoRemanente() {
		return ultimoCodigoTipoRemanente;
	}

	public Date getUltimaFechaRemanente() {
		return ultimaFechaRemanente;
	}

	public BigInteger getUltimoNumeroReferenciaMicNC() {
		return ultimoNumeroReferenciaMicNC;
	}

	public Date getUltimaFechaNotaCredito() {
		return ultimaFechaNotaCredito;
	}

	public BigInteger getUltimoClienteNotaCredito() {
		return ultimoClienteNotaCredito;
	}

	public Integer getUltimaCuentaNotaCredito() {
		return ultimaCuentaNotaCredito;
	}
}
