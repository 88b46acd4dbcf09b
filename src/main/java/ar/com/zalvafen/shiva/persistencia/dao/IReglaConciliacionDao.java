package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConciliacion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaConciliacion;

import java.util.List;

/**
 * DAO de las reglas de conciliación.
 * 
 * 
 */
public interface IReglaConciliacionDao {

    /**
     * Devuelve las reglas.
     * 
     * @return Las reglas.
     * @throws PersistenciaExcepcion
     *             de datos en caso de error.
     * 
     */
    public List<ShvParamReglaConciliacion> listarReglasConciliacion() throws PersistenciaExcepcion;

    /**
     * Lista las conciliaciones.
     * 
     * @return Las conciliaciones.
     * @throws PersistenciaExcepcion
     *             de datos en caso de error.
     */
    public List<ShvParamConciliacion> listarConciliaciones() throws PersistenciaExcepcion;

}
