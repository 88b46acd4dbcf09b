/*
 * Holds the regulated interest amount reported for a generated charge. It is the only field and
 * stays null until set; no non-regulated counterpart is carried here.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import java.math.BigDecimal;

/**
 * Intereses que MIC calculo al generar un cargo.
 */
public class MicDetalleInteresesGenerados extends JMS {

	private static final long serialVersionUID = 1L;

	private BigDecimal interesesGeneradosRegulados;

	public BigDecimal getInteresesGeneradosRegulados() {
		return interesesGeneradosRegulados;
	}

	public void setInteresesGeneradosRegulados(BigDecimal interesesGeneradosRegulados) {
		this.interesesGeneradosRegulados = interesesGeneradosRegulados;
	}
}
