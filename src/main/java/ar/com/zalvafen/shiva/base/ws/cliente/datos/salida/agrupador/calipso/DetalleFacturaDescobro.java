/*
 * Holds what a Calipso collection reversal reports for one invoice: the billing-agreement state,
 * the charge state, and the Resultado of reversing that invoice. It uses the same two enum types
 * as DetalleCargoGeneradoDescobro but has no interest amount.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;

/**
 * Factura informada por la reversion de un cobro en Calipso.
 */
public class DetalleFacturaDescobro {

	/**
	 * Enum-typed, so only declared constants, or null, can be stored.
	 */
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion;
	private EstadoCargoGeneradoEnum estadoCargoGenerado;
	/**
	 * Result of reversing this invoice specifically, separate from any result of the whole
	 * response.
	 */
	private Resultado resultadoDescobroFactura;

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

	public void setResultadoDescobroFactura(Resultado resultadoDescobroFactura) {
		this.resultadoDescobroFactura = resultadoDescobroFactura;
	}
}
