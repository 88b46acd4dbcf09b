package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface ITransaccionCobroServicio extends IServicio {

	/**
	 * Busca el ID de la transaccion de cobro
	 */
	public Integer buscarIdTransaccion(Long idOperacion, Integer numeroTransaccion) throws NegocioExcepcion;

	/**
	 * Takes the operation and the transaction id, and returns the transaction number.
	 */
	public Integer buscarNumeroTransaccion(Long idOperacion, Integer idTransaccion) throws NegocioExcepcion;

	public void borrarTransaccionPorIdTransaccion(Integer idTransaccion) throws NegocioExcepcion;
}
