package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoNotificacionDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjNotificacionSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.LegajoChequeRechazadoNotificacionRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.LegajoChequeRechazadoNotificacionSimplificadoRepositorio;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Wraps two repositories, one for the full notification entity and one for its simplified form.
 * Repository exceptions propagate as thrown and are not wrapped in PersistenciaExcepcion.
 */
public class LegajoChequeRechazadoNotificacionDaoImp extends Dao implements ILegajoChequeRechazadoNotificacionDao {

    @Autowired
    private LegajoChequeRechazadoNotificacionRepositorio legajoChequeRechazadoNotificacionRepositorio;

    @Autowired
    private LegajoChequeRechazadoNotificacionSimplificadoRepositorio legajoChequeRechazadoNotificacionSimplificadoRepositorio;

    /**
     * Metodo que guarda una notificacion del legajo
     *
     * @param shvLgjNotificacion Notificacion a guardar
     * @return Notificacion guardada
     * @throws PersistenciaExcepcion Excepcion de persistencia
     */
    @Override
    public ShvLgjNotificacion guardar(final ShvLgjNotificacion shvLgjNotificacion) throws PersistenciaExcepcion {
        // saveAndFlush writes to the database at once, so constraint errors surface here and the
        // returned entity carries the persisted state.
        return legajoChequeRechazadoNotificacionRepositorio.saveAndFlush(shvLgjNotificacion);
    }

    /**
     * Metodo que guarda una notificacion del legajo
     *
     * @param shvLgjNotificacion Notificacion a guardar
     * @return Notificacion guardada
     * @throws PersistenciaExcepcion Excepcion de persistencia
     */
    @Override
    public ShvLgjNotificacionSimplificado guardar(final ShvLgjNotificacionSimplificado shvLgjNotificacion) throws PersistenciaExcepcion {
        // Same immediate flush as the other overload, but for the simplified entity through its
        // own repository.
        return legajoChequeRechazadoNotificacionSimplificadoRepositorio.saveAndFlush(shvLgjNotificacion);
    }

    /**
     * Metodo que busca una notificacion del legajo
     *
     * @param idNotificacion Identificador de la notificacion a buscar
     * @return Notificacion encontrada
     * @throws PersistenciaExcepcion Excepcion de persistencia
     */
    @Override
    public ShvLgjNotificacion buscar(final Long idNotificacion) throws PersistenciaExcepcion {
        // findOne returns null when no notification has this id.
        return legajoChequeRechazadoNotificacionRepositorio.findOne(idNotificacion);
    }

    /**
     * Metodo que lista las notificaciones de un cheque rechazado
     *
     * @param idLegajoChequeRechazado Identificador del legajo de cheque rechazado
     * @return ShvLgjNotificacionSimplificado objects
     * @throws PersistenciaExcepcion Excepcion de persistencia
     */
    @Override
    public List<ShvLgjNotificacionSimplificado> lista(final Long idLegajoChequeRechazado) throws PersistenciaExcepcion {
        // Listing uses the simplified repository, so callers receive simplified entities, not full
        // notifications.
        return legajoChequeRechazadoNotificacionSimplificadoRepositorio.listar(idLegajoChequeRechazado);
    }

    /**
     * Metodo que cambiar el estado de una notificacion
     *
     * @param idNotificacion Identificador de la notificacion a buscar
     * @param fechaModificacion Fecha de cambio
     * @param estadoEnum Estado de la notificacion
     * @return cantidad de filas modificadas
     * @throws PersistenciaExcepcion Excepcion de persistencia
     */
    @Override
    public int cambiarEstado(final Long idNotificacion, final Date fechaModificacion, final EstadoNotificacionEnum estadoEnum) throws PersistenciaExcepcion {
        // Returns the number of rows updated, which is 0 when no notification has this id.
        return legajoChequeRechazadoNotificacionSimplificadoRepositorio.cambiarEstado(idNotificacion, fechaModificacion, estadoEnum);
    }
}
