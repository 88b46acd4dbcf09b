/*
 * Declares synchronous operations that each return a typed result and declare JmsExcepcion. Two
 * are queries built from dedicated input objects, and the rest are simulations grouped by the
 * transaction DTO they take. MicTransaccionADCDto is used by three appropriation variants, and
 * MicTransaccionGeneracionCargosDto by six charge and counter-charge simulations.
 * MicTransaccionDescobroDto is used by one.
 */
package ar.com.zalvafen.shiva.base.jms.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaCreditoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaCreditoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaADCSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaDescobroSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;

public interface IMicJmsSyncServicio extends IJmsServicio {
	/**
	 * The two queries are the only methods here that take dedicated input objects; the simulations
	 * take DTOs from the cobros package.
	 */
	public MicConsultaDeudaSalida consultarDeuda(MicConsultaDeudaEntrada consulta) throws JmsExcepcion;
	
	public MicConsultaCreditoSalida consultarCredito(MicConsultaCreditoEntrada consulta) throws JmsExcepcion;
	
	
	/**
	 * The three appropriation simulations share both their input and output types, so the caller
	 * chooses the variant by method rather than by argument.
	 */
	public MicRespuestaADCSalida simularApropiarDeuda(MicTransaccionADCDto simulacion) throws JmsExcepcion;

	public MicRespuestaADCSalida simularApropiarMedioPago(MicTransaccionADCDto simulacion) throws JmsExcepcion;
	
	public MicRespuestaADCSalida simularApropiarDeudaYMedioPago(MicTransaccionADCDto simulacion) throws JmsExcepcion;
	
	/**
	 * The debit, credit and interest simulations and the three counter-charge methods below all
	 * take and return the same types.
	 */
	public MicRespuestaGeneracionCargoSalida simularCargoDebito(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
	
	public MicRespuestaGeneracionCargoSalida simularCargoCredito(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
	
	public MicRespuestaGeneracionCargoSalida simularInteres(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
	
	/**
	 * The only simulation with its own input and output types.
	 */
	public MicRespuestaDescobroSalida simularDescobro(MicTransaccionDescobroDto simulacion) throws JmsExcepcion;
	
	/**
	 * @param simulacion
	 * @return MicRespuestaGeneracionCargoSalida
	 * @throws JmsExcepcion
	 */
	public MicRespuestaGeneracionCargoSalida simularContracargoDebito(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
	
	/**
	 * @param simulacion
	 * @return MicRespuestaGeneracionCargoSalida
	 * @throws JmsExcepcion
	 */
	public MicRespuestaGeneracionCargoSalida simularContracargoCredito(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
	
	/**
	 * @param simulacion
	 * @return MicRespuestaGeneracionCargoSalida
	 * @throws JmsExcepcion
	 */
	public MicRespuestaGeneracionCargoSalida simularContracargoInteres(MicTransaccionGeneracionCargosDto simulacion) throws JmsExcepcion;
}
