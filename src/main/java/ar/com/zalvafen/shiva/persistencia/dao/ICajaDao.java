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
	 * Cierra las cajas, las de la sucursal indicada si se pasa el idSucursal.
	 * @throws PersistenciaExcepcion
	 */
	public void cerrarCajas(String anIdSucursal) throws PersistenciaExcepcion;
}
