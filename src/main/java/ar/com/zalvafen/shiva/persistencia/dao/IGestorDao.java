/*
 * Declares one listing of ShvParamGestor entries named as active, narrowed by company id and
 * segment id, that throws PersistenciaExcepcion on failure.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;

import java.util.List;

public interface IGestorDao {

    List<ShvParamGestor> listarGestoresActivos(String idEmpresa, String idSegmento) throws PersistenciaExcepcion;

    
}
