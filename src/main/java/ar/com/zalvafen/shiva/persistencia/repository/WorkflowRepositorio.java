/*
 * JPA repository for ShvWfWorkflow entities keyed by Integer, with no custom queries.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WorkflowRepositorio extends JpaRepository<ShvWfWorkflow, Integer> {

}
