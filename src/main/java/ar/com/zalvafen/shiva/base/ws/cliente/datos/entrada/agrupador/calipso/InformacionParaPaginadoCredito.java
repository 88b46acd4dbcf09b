/*
 * Holds the page size and the continuation point of a paged Calipso credit query. The last-seen
 * document id, date and client are kept in two parallel sets, one suffixed CTA and one NC. Only
 * the page size has a setter, and the six cursor fields have getters alone.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
 * Punto de continuacion de la consulta paginada de creditos de Calipso.
 */
public class InformacionParaPaginadoCredito implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigInteger, so the requested page size is not limited to the int range. No lower or upper
	 * bound is checked here.
	 */
	private BigInteger cantidadDeRegistrosARetornar;
	private BigInteger ultimoIdDocCuentasCobranzaCTA;
	private Date ultimaFechaCTA;
	private BigInteger ultimoClienteCTA;
	private BigInteger ultimoIdDocCuentasCobranzaNC;
	private Date ultimaFechaNC;
	private BigInteger ultimoClienteNC;

	public BigInteger getCantidadDeRegistrosARetornar() {
		return cantidadDeRegistrosARetornar;
	}

	public void setCantidadDeRegistrosARetornar(BigInteger cantidadDeRegistrosARetornar) {
		this.cantidadDeRegistrosARetornar = cantidadDeRegistrosARetornar;
	}

	public BigInteger getUltimoIdDocCuentasCobranzaCTA() {
		return ultimoIdDocCuentasCobranzaCTA;
	}

	public Date getUltimaFechaCTA() {
		return ultimaFechaCTA;
	}

	public BigInteger getUltimoClienteCTA() {
		return ultimoClienteCTA;
	}

	public BigInteger getUltimoIdDocCuentasCobranzaNC() {
		return ultimoIdDocCuentasCobranzaNC;
	}

	public Date getUltimaFechaNC() {
		return ultimaFechaNC;
	}

	public BigInteger getUltimoClienteNC() {
		return ultimoClienteNC;
	}
}
