/*
 * Response of a charges call: a transaction ID, a movement ID, the calculated mora amount, the
 * amount on account, the waived interest, the interest currency and the call result. Amounts are
 * BigDecimal, so their scale and precision come through unchanged. All fields start null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.math.BigDecimal;
import java.math.BigInteger;

public class SalidaCalipsoCargosWS extends SalidaWS {

	protected String idOperacionTransaccion;
	/**
	 * Held as a BigInteger, so the ID is not limited to the range of a long.
	 */
	protected BigInteger idMovMer;
	protected BigDecimal montoCalculadoMora;
	protected BigDecimal montoACuenta;
	protected BigDecimal interesesBonificados;
	/**
	 * Currency for the interest amounts; nothing in this class ties it to the other amounts, so
	 * whoever fills it decides which amounts it applies to.
	 */
	protected MonedaEnum monedaIntereses;
	protected Resultado resultado;

	public SalidaCalipsoCargosWS() {
		super();
	}

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public BigInteger getIdMovMer() {
		return idMovMer;
	}

	public void setIdMovMer(BigInteger idMovMer) {
		this.idMovMer = idMovMer;
	}

	public Resultado getResultado() {
		return resultado;
	}

	public void setResultado(Resultado resultado) {
		this.resultado = resultado;
	}

	public BigDecimal getMontoCalculadoMora() {
		return montoCalculadoMora;
	}

	public void setMontoCalculadoMora(BigDecimal montoCalculadoMora) {
		this.montoCalculadoMora = montoCalculadoMora;
	}

	public BigDecimal getMontoACuenta() {
		return montoACuenta;
	}

	public void setMontoACuenta(BigDecimal montoACuenta) {
		this.montoACuenta = montoACuenta;
	}

	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	public MonedaEnum getMonedaIntereses() {
		return monedaIntereses;
	}

	public void
	setMonedaIntereses
	(
			MonedaEnum monedaIntereses
	)
	{
		this.monedaIntereses = monedaIntereses;
	}
}
