/*
 * Declares simulation of a cobro against the collecting systems. A cobro can be reached through an
 * id, an edited cobro, or a persisted cobro with the modifying user. The interface also builds
 * charge-generation inputs for Calipso and MIC. Only simularCobroEnCobradores declares no checked
 * exception, so it cannot surface SimulacionCobroExcepcion or NegocioExcepcion to its caller.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;

/**
 * Simulacion de cobros (batch y online) contra los sistemas cobradores.
 */
public interface ICobroBatchSimulacionServicio {

	/**
	 * Overloaded with the ShvCobEdCobro variant below. This one takes an id and returns the edited
	 * cobro; the other works on an instance it is given and returns nothing.
	 */
	public ShvCobEdCobro simularCobroOnline(Long idCobro) throws SimulacionCobroExcepcion, NegocioExcepcion;

	public void simularCobroOnline(ShvCobEdCobro edCobro) throws SimulacionCobroExcepcion, NegocioExcepcion;

	public void simularCobroProcesamientoOnline(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion;

	public void simularCobroBatch(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion;

	public void simularCobroEnCobradores(Long idCobro);

	/** Cargo de credito del reintegro a la proxima factura de Calipso (null para otros tratamientos). */
	public EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosCreditoCalipso(ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion;

	/**
	 * The Calipso debit and credit builders both yield EntradaCalipsoCargosWS, while the MIC
	 * builder yields a MicTransaccionGeneracionCargosDto, so the result type depends on the target
	 * system.
	 */
	public EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosDebitoCalipso(ShvCobMedioPagoDebitoProximaFacturaCalipso medioPago) throws NegocioExcepcion;

	public MicTransaccionGeneracionCargosDto prepararSimulacionGeneracionCargosDebitoMic(ShvCobMedioPagoDebitoProximaFacturaMic medioPago) throws NegocioExcepcion;

	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion;

}
