/*
 * Declares a no-argument listing of ShvParamJurisdiccion entries and a single lookup keyed by a
 * String province id. Both methods throw PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamJurisdiccion;

import java.util.List;

public interface IJurisdiccionDao {

    List<ShvParamJurisdiccion> listarProvincias() throws PersistenciaExcepcion;

    /**
     * Returns the jurisdiction of the given province id.
     */
    ShvParamJurisdiccion buscarJurisdiccionPorProvincia(String idProvincia) throws PersistenciaExcepcion;

}
