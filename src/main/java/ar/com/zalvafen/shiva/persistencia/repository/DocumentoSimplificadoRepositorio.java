/*
 * Spring Data JPA repository for ShvCobDocumentoSimplificado rows keyed by Long, with no query
 * methods of its own.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDocumentoSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DocumentoSimplificadoRepositorio extends JpaRepository<ShvCobDocumentoSimplificado, Long> {
}
