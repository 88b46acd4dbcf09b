package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;

import java.util.List;

/**
 * Compensations are looked up by recibo id, which is an Integer rather than the Long used for
 * cobro ids.
 */
public interface ICompensacionDao {

	/**
	 * Lista las compensaciones para el id de recibo dado
	 *  
	 * @param idRecibo
	 * @throws PersistenciaExcepcion
	 */
	List<ShvTalCompensacion> listarCompensacionesPorIdRecibo(Integer idRecibo) throws PersistenciaExcepcion;
	
}
