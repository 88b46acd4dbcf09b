/*
 * JPA repository for ShvAvcRegistroAvcBoleta entities keyed by Long, relying on inherited
 * JpaRepository operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoleta;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RegistroAVCBoletaRepositorio extends JpaRepository<ShvAvcRegistroAvcBoleta, Long> {

}
