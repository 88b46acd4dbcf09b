/*
 * Pairs a valor id with the id and number of its deposit boleta and an amount. It has only getters
 * and setters.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import java.math.BigDecimal;

/**
 * Valor generado por una boleta de deposito, con el numero de la boleta.
 */
public class ResultadoBusquedaBoletaDeposito {

	private Long idValor;
	private Long idBoleta;
	private Long numeroBoleta;
	/**
	 * BigDecimal keeps the amount exact, avoiding the binary rounding of double.
	 */
	private BigDecimal importe;

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Long getIdBoleta() {
		return idBoleta;
	}

	public void setIdBoleta(Long idBoleta) {
		this.idBoleta = idBoleta;
	}

	public Long getNumeroBoleta() {
		return numeroBoleta;
	}

	public void setNumeroBoleta(Long numeroBoleta) {
		this.numeroBoleta = numeroBoleta;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}
}
