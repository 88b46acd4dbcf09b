/*
 * Declares shared support for cobro processes. convertirCobroEnEdicionEnComponentesCobroBatch
 * produces the ComponentesCobroBatch that armarCobro consumes, so a cobro in edition reaches a
 * ShvCobCobro by calling them in that order.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.impl.ComponentesCobroBatch;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;

import java.math.BigDecimal;

/**
 * Soporte comun de los procesos de cobros: componentes, medios de pago y transacciones.
 */
public interface ICobroBatchSoporteServicio {

	public ComponentesCobroBatch convertirCobroEnEdicionEnComponentesCobroBatch(ShvCobEdCobro edCobro) throws NegocioExcepcion, SimulacionCobroExcepcion;

	public ShvCobCobro armarCobro(ComponentesCobroBatch componentesCobroBatch) throws NegocioExcepcion;

	/**
	 * Receives both a difference treatment and a payment method and returns the base type Modelo,
	 * so callers must narrow the result to use a concrete model.
	 */
	public Modelo calcularOrigenCargo(ShvCobTratamientoDiferencia tratamientoDiferencia, ShvCobMedioPago medioPago, Long idOperacion);

	public void limpiarCamposCopiaDocumentoAplicacionPorDifCambio(ShvCobFacturaCalipso documentoCalipso);

	public void agregarTipoCambioFactura(ShvCobFactura shvCobFactura, ShvCobMedioPago shvCobMedioPago);

	/**
	 * idValor identifies the value and importeAApropiar, a BigDecimal, is the amount checked
	 * against it; like the conversion method, it can throw SimulacionCobroExcepcion.
	 */
	public void validarSaldoYDisponibilidad(Long idValor, BigDecimal importeAApropiar) throws SimulacionCobroExcepcion, NegocioExcepcion;

}
