/*
 * Carries the data read back for one billing agreement: a legacy client id, the agreement's state
 * and its currency. State and currency are enum-typed, so only constants of those enums or null
 * can be stored; the id is a BigInteger.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Datos de un acuerdo de facturacion consultado en Calipso.
 */
public class ResultadoAcuerdo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigInteger rather than a long, so an identifier of any length fits without overflow; it
	 * stays null until setIdClienteLegado is called.
	 */
	private BigInteger idClienteLegado;
	private EstadoAcuerdoFacturacionEnum estado;

	public BigInteger getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(BigInteger idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public EstadoAcuerdoFacturacionEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoAcuerdoFacturacionEnum estado) {
		this.estado = estado;
	}

	private MonedaEnum moneda;

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}
}
