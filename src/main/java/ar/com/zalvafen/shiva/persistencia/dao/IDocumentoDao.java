/*
 * Declares saving of a ShvCobDocumento and of its simplified form, each returning the resulting
 * entity, plus a listing of pending simplified documents driven by a String and a Filtro. All
 * three methods throw PersistenciaExcepcion on failure.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDocumento;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDocumentoSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.List;

public interface IDocumentoDao {

    ShvCobDocumento insertarActualizar(ShvCobDocumento documento) throws PersistenciaExcepcion;

    public List<ShvCobDocumentoSimplificado> listarPendientes(String de, Filtro filtro) throws PersistenciaExcepcion ;
    
    ShvCobDocumentoSimplificado insertarActualizarDocumentoSimplificado(ShvCobDocumentoSimplificado documento) throws PersistenciaExcepcion;

}
