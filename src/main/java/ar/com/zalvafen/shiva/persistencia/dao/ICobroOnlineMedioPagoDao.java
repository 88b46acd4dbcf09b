/*
 * Declares two persistence operations for ShvCobEdOtrosMedioPago: one takes and returns the
 * entity, the other takes only a Long cobro id and returns nothing.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;

public interface ICobroOnlineMedioPagoDao {

	public ShvCobEdOtrosMedioPago guardarMedioPago(ShvCobEdOtrosMedioPago medioPago) throws PersistenciaExcepcion;

	public void borrarMediosPagoDelCobro(Long idCobro) throws PersistenciaExcepcion;
	
}
