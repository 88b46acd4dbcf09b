package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access to ShvLgjNotificacion rows, keyed by Long ids.
 */
public interface LegajoChequeRechazadoNotificacionRepositorio extends JpaRepository<ShvLgjNotificacion, Long> {

}
