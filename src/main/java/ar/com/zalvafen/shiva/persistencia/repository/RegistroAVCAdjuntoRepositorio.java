/*
 * JPA repository for ShvAvcRegistroAdjunto rows keyed by Long, with no custom queries declared.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjunto;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RegistroAVCAdjuntoRepositorio extends JpaRepository<ShvAvcRegistroAdjunto, Long> {

}
