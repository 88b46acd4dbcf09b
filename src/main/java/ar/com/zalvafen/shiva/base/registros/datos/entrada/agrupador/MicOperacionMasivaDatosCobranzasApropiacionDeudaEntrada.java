/*
 * Holds four interest amounts as BigDecimal, split two ways: transferred versus bonified, and
 * regulated versus non-regulated. MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada has the
 * same fields and accessors, but the two are separate types with no shared parent beyond REG.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.math.BigDecimal;

/**
 * Intereses de la apropiacion de deuda informados por MIC.
 */
public class MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Every amount stays null until its setter is called, with no default of zero, so code that
	 * adds these amounts has to handle null first.
	 */
	private BigDecimal interesesTrasladadosRegulados;
	private BigDecimal interesesTrasladadosNoRegulados;
	private BigDecimal interesesBonificadosRegulados;
	private BigDecimal interesesBonificadosNoRegulados;

	public void setInteresesTrasladadosRegulados(BigDecimal interesesTrasladadosRegulados) {
		this.interesesTrasladadosRegulados = interesesTrasladadosRegulados;
	}

	public void setInteresesTrasladadosNoRegulados(BigDecimal interesesTrasladadosNoRegulados) {
		this.interesesTrasladadosNoRegulados = interesesTrasladadosNoRegulados;
	}

	public void setInteresesBonificadosRegulados(BigDecimal interesesBonificadosRegulados) {
		this.interesesBonificadosRegulados = interesesBonificadosRegulados;
	}

	public void setInteresesBonificadosNoRegulados(BigDecimal interesesBonificadosNoRegulados) {
		this.interesesBonificadosNoRegulados = interesesBonificadosNoRegulados;
	}

	public BigDecimal getInteresesTrasladadosRegulados() {
		return interesesTrasladadosRegulados;
	}

	public BigDecimal getInteresesTrasladadosNoRegulados() {
		return interesesTrasladadosNoRegulados;
	}

	public BigDecimal getInteresesBonificadosRegulados() {
		return interesesBonificadosRegulados;
	}

	public BigDecimal getInteresesBonificadosNoRegulados() {
		return interesesBonificadosNoRegulados;
	}
}
