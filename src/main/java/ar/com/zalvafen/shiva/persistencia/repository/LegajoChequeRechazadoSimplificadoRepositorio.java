/*
 * Standard JPA repository for the simplified ShvLgjLegajoChequeRechazadoSimplificado mapping,
 * identified by Long, with no query methods added.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoSimplificadoRepositorio extends JpaRepository<ShvLgjLegajoChequeRechazadoSimplificado, Long> {

}
