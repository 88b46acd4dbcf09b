/*
 * JPA repository for ShvMasOperacionMasiva keyed by Long, with no queries beyond those
 * JpaRepository provides.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;

import org.springframework.data.jpa.repository.JpaRepository;

public interface OperacionMasivaRepositorio extends JpaRepository<ShvMasOperacionMasiva, Long> {

}
