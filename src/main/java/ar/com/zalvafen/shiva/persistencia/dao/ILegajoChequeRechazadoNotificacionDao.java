/*
 * Declares storage and retrieval of notifications tied to a rejected-cheque legajo. guardar is
 * overloaded for the full ShvLgjNotificacion and for its simplified form, and lookups go by
 * notification id or by rejected legajo id. cambiarEstado changes a notification's state.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjNotificacionSimplificado;

import java.util.Date;
import java.util.List;

public interface ILegajoChequeRechazadoNotificacionDao {

    ShvLgjNotificacion guardar(ShvLgjNotificacion notificacion) throws PersistenciaExcepcion;

    ShvLgjNotificacionSimplificado guardar(ShvLgjNotificacionSimplificado notificacion) throws PersistenciaExcepcion;

    ShvLgjNotificacion buscar(Long idNotificacion) throws PersistenciaExcepcion;

    List<ShvLgjNotificacionSimplificado> lista(Long idLgjRechazado) throws PersistenciaExcepcion;

    /**
     * This returns an int rather than the entity, and takes the new EstadoNotificacionEnum
     * together with a Date.
     */
    int cambiarEstado(Long idNotificacion, Date fecha, EstadoNotificacionEnum estado) throws PersistenciaExcepcion;
}
