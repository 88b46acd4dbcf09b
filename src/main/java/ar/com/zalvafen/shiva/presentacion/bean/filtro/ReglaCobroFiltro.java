/*
 * Collection-rule search filter that adds the rule type, an amount, a percentage and a currency to
 * the base criteria.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import java.math.BigDecimal;

/**
 * Filtro de búsqueda de regla cobro.
 */
public class ReglaCobroFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String tipoRegla;
	/**
	 * Amount and percentage are BigDecimal, unlike the text amount range inherited from Filtro, so
	 * they arrive already numeric.
	 */
	private BigDecimal monto;
	private BigDecimal porcentaje;
	/**
	 * The currency is kept as text, not as an enum value.
	 */
	private String moneda;

	public String getTipoRegla() {
		return tipoRegla;
	}

	public void setTipoRegla(String tipoRegla) {
		this.tipoRegla = tipoRegla;
	}

	public BigDecimal getMonto() {
		return monto;
	}

	public void setMonto(BigDecimal monto) {
		this.monto = monto;
	}

	public BigDecimal getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
}
