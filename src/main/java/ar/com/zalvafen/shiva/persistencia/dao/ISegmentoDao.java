package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmentoEmpresa;

import java.util.List;

/**
 * Representa la capa de persistencia de segmento.
 * 
 * 
 */

public interface ISegmentoDao {

    /**
     * Busca un segmento por id.
     * 
     * @param idSegmento
     *            El id del segmento.
     * @return El segmento.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */

    ShvParamSegmento buscarSegmento(String idSegmento) throws PersistenciaExcepcion;

    /**
     * Lista todos los segmento de una empresa.
     * 
     * @param idEmpresa
     *            id empresa.
     * 
     * @return La lista de segmento.
     * @throws PersistenciaExcepcion
     *             en caso de error.
     */

    List<ShvParamSegmentoEmpresa> listarSegmentoPorIdEmpresa(String idEmpresa) throws PersistenciaExcepcion;

}
