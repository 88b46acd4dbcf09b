package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;

/**
 * abrirCajas takes no sucursal, so opening cannot be limited to one branch the way closing can.
 */
public interface ICajaDao {

	/**
	 * Abre las cajas.
	 *   
	 * @throws PersistenciaExcepcion
	 */
	public void abrirCajas() throws PersistenciaExcepcion;
	
	/**
	 * Cierra las cajas abiertas antes de la fecha indicada (dd/mm/yyyy).
	 * @throws PersistenciaExcepcion
	 */
	public void cerrarCajas(String fecha) throws PersistenciaExcepcion;
}
