package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoCompensacionSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * CRUD access to the simplified compensation receipt entity, keyed by Integer ids.
 */
public interface ReciboPreImpresoCompensacionSimplificadoRepositorio extends JpaRepository<ShvTalReciboPreImpresoCompensacionSimplificado, Integer> {

}
