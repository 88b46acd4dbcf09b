package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamJurisdiccion;

import java.util.List;

public interface IJurisdiccionDao {

    List<ShvParamJurisdiccion> listarProvincias() throws PersistenciaExcepcion;

    /**
     * Despite the list-style name, returns a single jurisdiction for the given id.
     */
    ShvParamJurisdiccion listarProvinciasPorId(String idJuridiccion) throws PersistenciaExcepcion;

}
