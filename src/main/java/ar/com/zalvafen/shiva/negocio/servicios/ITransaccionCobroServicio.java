package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface ITransaccionCobroServicio extends IServicio {

	/**
	 * Busca el ID de la transaccion de cobro
	 */
	public Integer buscarIdTransaccion(Long idCobro, Integer numeroSecuencia) throws NegocioExcepcion;

	/**
	 * Takes the same cobro and sequence key as buscarIdTransaccion, but returns the transaction
	 * number.
	 */
	public Integer buscarNumeroTransaccion(Long idCobro, Integer numeroSecuencial) throws NegocioExcepcion;

	public void borrarTransaccionPorIdTransaccion(Integer idTransaccion) throws NegocioExcepcion;
}
