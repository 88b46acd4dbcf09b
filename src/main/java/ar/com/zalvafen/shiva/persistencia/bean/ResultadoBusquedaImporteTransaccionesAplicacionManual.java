/*
 * Mutable pair of an amount and a transaction number already rendered as text; the text is stored
 * as given and is neither derived from nor checked against any numeric value.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

/**
 * Importe de una transaccion de aplicacion manual con su numero formateado.
 */
public class ResultadoBusquedaImporteTransaccionesAplicacionManual {

	private BigDecimal importe;
	private String numTransaccionFormateado;

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getNumTransaccionFormateado() {
		return numTransaccionFormateado;
	}

	public void setNumTransaccionFormateado(String numTransaccionFormateado) {
		this.numTransaccionFormateado = numTransaccionFormateado;
	}
}
