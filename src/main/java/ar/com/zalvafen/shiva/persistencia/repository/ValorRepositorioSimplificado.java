/*
 * JPA repository for the simplified ShvValValorSimplificado mapping keyed by Long, adding no
 * methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ValorRepositorioSimplificado extends JpaRepository<ShvValValorSimplificado, Long> {

}
