/*
 * Declares two persistence operations for ShvCobEdCredito: one takes and returns the entity, the
 * other takes only a Long cobro id and returns nothing.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;

public interface ICobroOnlineCreditoDao {

	public ShvCobEdCredito guardarCredito(ShvCobEdCredito credito) throws PersistenciaExcepcion;

	public void borrarCreditosDelCobro(Long idCobro) throws PersistenciaExcepcion;

}
