/*
 * Contract with one create method that takes an AvcRegistroAvc from the batch model package and
 * returns a register of the same type.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;

public interface IRegistroAvcSoporteServicio {
	AvcRegistroAvc crear(AvcRegistroAvc avcRegistroAvc) throws NegocioExcepcion;
}
