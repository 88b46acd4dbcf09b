/*
 * Repository for ShvLgjNotificacion keyed by Long, built on RepositorioBase rather than
 * JpaRepository, adding no methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;


public interface LegajoChequeRechazadoNotificacionRepositorio extends RepositorioBase<ShvLgjNotificacion, Long> {

}
