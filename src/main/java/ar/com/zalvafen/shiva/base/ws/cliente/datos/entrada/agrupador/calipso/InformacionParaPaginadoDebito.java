/*
 * Paging parameters for debit queries: a page size plus three values that describe the last
 * document reached, namely its ID, its date and its client.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

public class InformacionParaPaginadoDebito implements Serializable
{
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Page size, held as a nullable BigInteger, so callers must check for null before using it as
	 * a count.
	 */
	protected BigInteger cantidadDeRegistrosARetornar;
	
	protected BigInteger ultimoIdDocCtasCob;

	protected Date ultimaFechaDocumento;
	
	protected BigInteger ultimoClienteDocumento;

	public BigInteger getCantidadDeRegistrosARetornar() {
		return cantidadDeRegistrosARetornar;
	}

	public void setCantidadDeRegistrosARetornar(
			BigInteger cantidadDeRegistrosARetornar) {
		this.cantidadDeRegistrosARetornar = cantidadDeRegistrosARetornar;
	}

	public BigInteger getUltimoIdDocCtasCob() {
		return ultimoIdDocCtasCob;
	}

	public void setUltimoIdDocCtasCob(BigInteger ultimoIdDocCtasCob) {
		this.ultimoIdDocCtasCob = ultimoIdDocCtasCob;
	}

	public BigInteger getUltimoClienteDocumento() {
		return ultimoClienteDocumento;
	}

	public void setUltimoClienteDocumento(BigInteger ultimoClienteDocumento) {
		this.ultimoClienteDocumento = ultimoClienteDocumento;
	}

	public Date getUltimaFechaDocumento() {
		return ultimaFechaDocumento;
	}

	public void setUltimaFechaDocumento(Date ultimaFechaDocumento) {
		this.ultimaFechaDocumento = ultimaFechaDocumento;
	}
}
