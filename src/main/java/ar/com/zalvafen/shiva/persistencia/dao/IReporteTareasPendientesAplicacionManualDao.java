/*
 * Declares the single query behind the report of tasks still pending manual application.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteTareasPendientesAplicacionManual;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteReporteTareasPendientesAplicacionManualFiltro;

import java.util.List;

/**
 * Interface DAO para B&uacute;squeda de tareas pendientes de aplicaci&oacute;n manual
 * 
 * 
 */
public interface IReporteTareasPendientesAplicacionManualDao {


    /**
     * Returns rows of the support view that match the filter bean.
     */
    public List<VistaSoporteTareasPendientesAplicacionManual> buscarTareasPendientesAplicacionManual(VistaSoporteReporteTareasPendientesAplicacionManualFiltro filtro) throws PersistenciaExcepcion;

}
