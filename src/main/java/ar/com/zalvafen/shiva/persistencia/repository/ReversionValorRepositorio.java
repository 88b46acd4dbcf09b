/*
 * JPA repository for ShvValReversionValor entities keyed by Long, with no queries beyond the
 * inherited ones.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ReversionValorRepositorio extends JpaRepository<ShvValReversionValor, Long> {

}
