/*
 * Carries, on top of the descobro result it extends, the state of the generated charge, the state
 * of the chargeback billing agreement and the transferred interest split into regulated and
 * non-regulated amounts. Each value is read and written on its own through plain accessors, with
 * no checks or derived fields.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;

import java.math.BigDecimal;

/**
 * DTO Resultado de Imputacion de Cobro - Descobro Factura
 */
public class ResultadoImputacionDescobroFactura extends ResultadoImputacionDescobro {

	/** The estado cargo generado. */
	private EstadoCargoGeneradoEnum estadoCargoGenerado;

	/** The estado acuerdo contracargo */
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo;
	
	/** Intereses trasladados regulados */
	private BigDecimal cobradorInteresesTrasladadosRegulados;
	
	/** Intereses trasladados no regulados */
	private BigDecimal cobradorInteresesTrasladadosNoRegulados;
	
	
	/**
	 * None of the four fields has an initial value, so this and the other getters return null
	 * until the matching setter has run.
	 */
	public EstadoCargoGeneradoEnum getEstadoCargoGenerado() {
		return estadoCargoGenerado;
	}

	public void setEstadoCargoGenerado(EstadoCargoGeneradoEnum estadoCargoGenerado) {
		this.estadoCargoGenerado = estadoCargoGenerado;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoContracargo() {
		return estadoAcuerdoContracargo;
	}

	public void setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum estadoAcuerdoContracargo) {
		this.estadoAcuerdoContracargo = estadoAcuerdoContracargo;
	}

	public BigDecimal getCobradorInteresesTrasladadosRegulados() {
		return cobradorInteresesTrasladadosRegulados;
	}

	/**
	 * The amount is kept as the given BigDecimal reference, with no rounding, scale or sign check
	 * applied here.
	 */
	public void setCobradorInteresesTrasladadosRegulados(
			BigDecimal cobradorInteresesTrasladadosRegulados) {
		this.cobradorInteresesTrasladadosRegulados = cobradorInteresesTrasladadosRegulados;
	}

	public BigDecimal getCobradorInteresesTrasladadosNoRegulados() {
		return cobradorInteresesTrasladadosNoRegulados;
	}

	public void setCobradorInteresesTrasladadosNoRegulados(
			BigDecimal cobradorInteresesTrasladadosNoRegulados) {
		this.cobradorInteresesTrasladadosNoRegulados = cobradorInteresesTrasladadosNoRegulados;
	}

	
}
