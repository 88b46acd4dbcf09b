/*
 * JPA repository whose entity is ShvArcArchivo keyed by Long, with no query methods of its own.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ReportePerfilesAuditoriaRepositorio extends JpaRepository<ShvArcArchivo, Long> {

}
