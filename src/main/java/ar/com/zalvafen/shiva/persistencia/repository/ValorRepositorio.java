/*
 * JPA repository for ShvValValor entities keyed by Long, with no declared queries.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ValorRepositorio extends JpaRepository<ShvValValor, Long> {

}
