/*
 * JPA repository for ShvAvcRegistroAvcValor entities keyed by Long, relying on inherited
 * JpaRepository operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RegistroAVCValorRepositorio extends JpaRepository<ShvAvcRegistroAvcValor, Long> {

}
