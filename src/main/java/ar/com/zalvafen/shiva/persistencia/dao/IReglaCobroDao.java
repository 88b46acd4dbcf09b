package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;

import java.util.List;

/**
 * Regla de cobro
 * 
 * 
 */
public interface IReglaCobroDao {

    /**
     * Busca reglas de cobro a partir de un filtro.
     * 
     * @param filtro
     *            Filtro
     * @return Reglas de cobro
     * @throws PersistenciaExcepcion
     *             En caso de ocurrir un error.
     */
    public List<ShvParamReglaCobro> buscar(ReglaCobroFiltro filtro) throws PersistenciaExcepcion;

}
