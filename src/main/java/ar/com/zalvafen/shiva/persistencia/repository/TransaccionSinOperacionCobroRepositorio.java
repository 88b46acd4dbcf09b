/*
 * JPA repository for ShvCobTransaccionSinOperacion from the cobroSinOperacion model package, keyed
 * by Integer, with no custom queries.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TransaccionSinOperacionCobroRepositorio extends JpaRepository<ShvCobTransaccionSinOperacion, Integer> {

}
