/*
 * Reads the historical values view for the per-company report one page at a time.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;

import java.util.List;

/**
 * DAO del reporte de valores por empresa.
 * 
 * 
 */

public interface IReporteValoresPorEmpresaDao {

    public List<VistaSoporteHistoricoDeValores> buscarValores(Long inicio, Long tamanioPagina) throws PersistenciaExcepcion;
    /**
     * Total row count, for sizing the pages requested through buscarValores.
     */
    public  Long cantidadRegistros() throws PersistenciaExcepcion;

}
