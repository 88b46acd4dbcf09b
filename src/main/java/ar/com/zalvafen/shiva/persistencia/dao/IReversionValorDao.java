package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;

/**
 * DAO para reversiones de valores
 * 
 * 
 */
public interface IReversionValorDao {

    /**
     * Crear una reversión de valor
     * 
     * @param reversionValor
     *            Reversión de valor a crear persistir
     * @return Reversión de valor persistida
     * @throws PersistenciaExcepcion
     *             En caso de error
     */
    public ShvValReversionValor crearReversionValor(ShvValReversionValor reversionValor) throws PersistenciaExcepcion;

    /**
     * Buscar reversión de valor por ID
     * 
     * @param idReversion
     *            ID de la reversión
     * @return Reversión de valor
     * @throws PersistenciaExcepcion
     *             En caso de error.
     */
    public ShvValReversionValor buscarReversionValor(String idReversion) throws PersistenciaExcepcion;

}
