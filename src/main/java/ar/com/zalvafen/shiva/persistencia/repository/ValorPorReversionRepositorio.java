/*
 * JPA repository for ShvValValorPorReversion entities keyed by Long, using inherited JpaRepository
 * operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorPorReversion;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ValorPorReversionRepositorio extends JpaRepository<ShvValValorPorReversion, Long> {

}
