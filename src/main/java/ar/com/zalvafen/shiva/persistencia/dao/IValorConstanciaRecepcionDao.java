/*
 * Declares how constancias de recepción and their links to valores are persisted. A constancia or
 * a link can be updated, the link assigned to a valor found in full or simplified form, a link
 * removed, and the valores tied to a constancia listed. Every operation reports storage failures
 * as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValConstanciaRecepcionValorSimplificado;

import java.util.List;

public interface IValorConstanciaRecepcionDao {

    ShvValConstanciaRecepcion actualizarConstanciaRecepcion(ShvValConstanciaRecepcion constancia) 
                                                                       throws PersistenciaExcepcion;

    ShvValConstanciaRecepcionValor actualizarConstanciaRecepcionValor(ShvValConstanciaRecepcionValor constanciaValor)
                                                                           throws PersistenciaExcepcion;
      


    ShvValConstanciaRecepcionValor buscarConstanciaRecepcionAsignadaAValor(Long idValor) throws PersistenciaExcepcion;

    

    /**
     * Simplified counterpart of the lookup above: it takes the same Long valor id but returns the
     * lighter model type.
     */
    ShvValConstanciaRecepcionValorSimplificado 
                buscarConstanciaRecepcionAsignadaAValorSimplificado(Long idValor)
                                      throws PersistenciaExcepcion;

    void eliminarRelacionConstanciaValor(ShvValConstanciaRecepcionValor constanciaValor) throws PersistenciaExcepcion;

	/**
	 * Keyed by an Integer constancia id, whereas the link lookups above take a Long valor id.
	 */
	List<ShvValValor> buscarValoresAsociadosAConstancia(Integer idConstancia) throws PersistenciaExcepcion;
}
