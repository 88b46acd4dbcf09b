package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;

/**
 * DAO de registros AVC de soporte.
 * 
 */

public interface IRegistroAvcSoporteDao {

    /**
     * Crea un nuevo registro AVC.
     * 
     * @param registroAvcSoporte
     *            Registro AVC.
     * 
     * @throws PersistenciaExcepcion
     *             en caso de error.
     * 
     * @return Registro creado.
     */

    AvcRegistroAvc crear(AvcRegistroAvc registroAvcSoporte) throws PersistenciaExcepcion;

}
