/*
 * Declares three methods that each map a ShvCobTransaccion to a Long, declaring no checked
 * exception and not extending IServicio.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

public interface ITransaccionSoporteServicio {

	public Long obtenerClienteLegadoTransaccion(ShvCobTransaccion tran);

	public Long obtenerClienteLegadoTransaccionDebito(ShvCobTransaccion tran);

	public Long obtenerClienteLegadoTransaccionReintegro(ShvCobTransaccion tran);
}
