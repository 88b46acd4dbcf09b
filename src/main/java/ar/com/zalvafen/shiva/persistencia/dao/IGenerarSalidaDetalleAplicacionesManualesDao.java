/*
 * Declares a filtered search that returns confirmation-support view rows for cobros pending
 * confirmation, and an insertion of a ShvArcArchivo record. Both methods report failure through
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteAutomatizacionConfirmacionAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro;

import java.util.List;

public interface IGenerarSalidaDetalleAplicacionesManualesDao {

    List<VistaSoporteAutomatizacionConfirmacionAplicacionManual> buscarCobrosPendientesConfirmacionParaInformar(VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro filtro) throws PersistenciaExcepcion;

    /**
     * This returns the ShvArcArchivo rather than void, so a caller can read back the stored
     * instance.
     */
    ShvArcArchivo insertarArcArchivo(ShvArcArchivo archivo) throws PersistenciaExcepcion;
}
