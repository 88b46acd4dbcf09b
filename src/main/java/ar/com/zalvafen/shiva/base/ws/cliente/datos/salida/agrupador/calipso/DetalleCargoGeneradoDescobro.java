/*
 * Holds what a Calipso collection reversal reports for one generated charge: the billing-agreement
 * state and the charge state as enums, the interest carried over, and the Calipso Resultado of
 * reversing that charge. Instances are plain mutable holders with no validation.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;

import java.math.BigDecimal;

/**
 * Cargo generado informado por la reversion de un cobro en Calipso.
 */
public class DetalleCargoGeneradoDescobro {

	/**
	 * Typed as enums, so only the constants those enums declare, or null, can be stored.
	 */
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion;
	private EstadoCargoGeneradoEnum estadoCargoGenerado;
	/**
	 * BigDecimal, so the interest amount keeps its exact decimal value and scale.
	 */
	private BigDecimal interesesRealesTrasladados;
	/**
	 * Outcome for this charge alone, using the same Calipso Resultado type as the confirmation and
	 * undo responses.
	 */
	private Resultado resultadoDescobroCargoGenerado;

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}

	public void setEstadoAcuerdoFacturacion(EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public EstadoCargoGeneradoEnum getEstadoCargoGenerado() {
		return estadoCargoGenerado;
	}

	public void setEstadoCargoGenerado(EstadoCargoGeneradoEnum estadoCargoGenerado) {
		this.estadoCargoGenerado = estadoCargoGenerado;
	}

	public void setInteresesRealesTrasladados(BigDecimal interesesRealesTrasladados) {
		this.interesesRealesTrasladados = interesesRealesTrasladados;
	}

	public void setResultadoDescobroCargoGenerado(Resultado resultadoDescobroCargoGenerado) {
		this.resultadoDescobroCargoGenerado = resultadoDescobroCargoGenerado;
	}
}
