/*
 * Reads the historical values view for the report of available values per company.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;

import java.util.List;

/**
 * DAO del reporte de valores disponibles por empresa.
 * 
 * 
 */

public interface IReporteValoresPorEmpresaDisponiblesDao {

    /**
     * Takes no paging arguments, unlike the per-company report.
     */
    public List<VistaSoporteHistoricoDeValores> buscarValores() throws PersistenciaExcepcion;

}
