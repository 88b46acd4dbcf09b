/*
 * JPA repository for ShvCobProcHilosCobros records keyed by Long, using the standard inherited
 * CRUD methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProcesamientoHilosCobrosRepositorio extends JpaRepository<ShvCobProcHilosCobros, Long> {

}
