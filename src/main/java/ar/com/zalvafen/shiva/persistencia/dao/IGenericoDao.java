/*
 * Declares data access keyed by an entity Class given at call time. It covers counting, plain
 * listing, listing filtered by a field value or by a list of workflow states, insertion and update
 * of any Modelo, reading sequences, and listing through a query text the caller supplies. Every
 * method throws PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.Collection;
import java.util.List;

public interface IGenericoDao {


    Long count(Class<?> clazz) throws PersistenciaExcepcion;

    Collection<?> listar(Class<?> clazz) throws PersistenciaExcepcion;

    /**
     * Argument order matters here: the field name comes before the value.
     */
    <T> List<T> listarPorValor(Class<T> clazz, String campo, String valor) throws PersistenciaExcepcion;

    <T> List<T> listarCondicionalWfEstado(Class<T> clazz, List<String> valor) throws PersistenciaExcepcion;

    /**
     * This returns a String, unlike insertarEnTabla below, which takes the target table name
     * explicitly and returns nothing.
     */
    String insertar(Class<?> clazz, Modelo objeto) throws PersistenciaExcepcion;
    
    public void insertarEnTabla(String nombreTabla, Class<?> clazz, Modelo objeto) throws PersistenciaExcepcion;

    Long proximoValorSecuencia(String secuencia) throws PersistenciaExcepcion;

    void actualizar(Class<?> clazz, Modelo objeto, String idWf) throws PersistenciaExcepcion;

    List<?> listarMesAnterior(Class<?> clazz, String valor, Filtro filtro) throws PersistenciaExcepcion;

    Collection<?> listarPorValoresUsuandoQuery(List<String> valores, String query) throws PersistenciaExcepcion;
}
