/*
 * Declares two void operations: one keyed by a Long cobro id, the other taking a concrete
 * ArrayList of String values.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;

import java.util.ArrayList;

public interface ICobroOnlineOtrosDebitoDao {

	public void borrarOtrosDebitosDelCobro(Long idCobro) throws PersistenciaExcepcion;

	public void eliminarAdjuntosDeOtrosDeb(ArrayList<String> binsAEliminar) throws PersistenciaExcepcion;
	
}
