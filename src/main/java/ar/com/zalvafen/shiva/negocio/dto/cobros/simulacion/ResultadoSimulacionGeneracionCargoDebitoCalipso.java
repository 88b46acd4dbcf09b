package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import java.math.BigDecimal;

/**
 * Resultado de simular un cargo de débito en Calipso: intereses trasladados y bonificados, y si hay que buscar un
 * acuerdo activo.
 */
public class ResultadoSimulacionGeneracionCargoDebitoCalipso extends ResultadoSimulacion {

	private BigDecimal interesesTrasladados;
	private BigDecimal interesesBonificados;
	private boolean requiereBuscarAcuerdoActivo;

	public BigDecimal getInteresesTrasladados() {
		return interesesTrasladados;
	}

	public void setInteresesTrasladados(BigDecimal interesesTrasladados) {
		this.interesesTrasladados = interesesTrasladados;
	}

	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	public boolean isRequiereBuscarAcuerdoActivo() {
		return requiereBuscarAcuerdoActivo;
	}

	public void setRequiereBuscarAcuerdoActivo(boolean requiereBuscarAcuerdoActivo) {
		this.requiereBuscarAcuerdoActivo = requiereBuscarAcuerdoActivo;
	}
}
