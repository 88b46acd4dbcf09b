/*
 * JPA repository over ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow keyed by Long, exposing the
 * inherited CRUD, paging and sorting operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoSimplificadoWorkFlowRepositorio extends JpaRepository<ShvLgjLegajoChequeRechazadoSimplificadoWorkFlow, Long> {

}
