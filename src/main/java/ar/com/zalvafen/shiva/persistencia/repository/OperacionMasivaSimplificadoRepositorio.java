/*
 * JPA repository for the simplified ShvMasOperacionMasivaSimplificado mapping, keyed by Long and
 * declaring no extra methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface OperacionMasivaSimplificadoRepositorio extends JpaRepository<ShvMasOperacionMasivaSimplificado, Long> {

}
