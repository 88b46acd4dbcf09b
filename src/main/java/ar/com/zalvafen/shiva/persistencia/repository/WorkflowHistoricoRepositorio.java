/*
 * JPA repository for ShvWfWorkflowEstadoHist rows keyed by Integer, relying on inherited
 * JpaRepository operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WorkflowHistoricoRepositorio extends JpaRepository<ShvWfWorkflowEstadoHist, Integer> {

}
