/*
 * Spring Data JPA access to the simplified ShvLgjChequeRechazadoDetalleCobroSimplificado mapping
 * by Long id; Spring generates the implementation at runtime.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleCobroSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoDetCobroSimplificadoRepositorio extends JpaRepository<ShvLgjChequeRechazadoDetalleCobroSimplificado, Long> {

}
