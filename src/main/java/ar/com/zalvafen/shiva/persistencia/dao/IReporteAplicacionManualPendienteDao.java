/*
 * Declares the single query behind the report of cobros whose manual application is still pending.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteAplicacionManualPendientes;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteReporteAplicacionManualPendientesFiltro;

import java.util.List;

/**
 * Interface DAO para B&uacute;squeda de cobros con aplicaci&oacute;n manual pendiente
 * 
 * 
 */
public interface IReporteAplicacionManualPendienteDao {


    /**
     * Returns rows of the support view that match the filter bean.
     */
    public List<VistaSoporteAplicacionManualPendientes> buscarCobros(VistaSoporteReporteAplicacionManualPendientesFiltro filtro) throws PersistenciaExcepcion;

}
