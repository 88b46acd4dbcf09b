package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access to ShvTalReciboPreImpreso rows, keyed by Integer ids.
 */
public interface ReciboPreImpresoRepositorio extends JpaRepository<ShvTalReciboPreImpreso, Integer> {

}
