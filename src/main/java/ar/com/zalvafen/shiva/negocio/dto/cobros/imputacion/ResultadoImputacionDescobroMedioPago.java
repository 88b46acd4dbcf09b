package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * DTO con resultado de imputacion de Descobro - Medio de Pago
 *
 */
public class ResultadoImputacionDescobroMedioPago extends ResultadoImputacionDescobro {

	/**
	 * Adds no state. Subclasses build on this no-argument constructor.
	 */
	public ResultadoImputacionDescobroMedioPago(){
		
	}

}
