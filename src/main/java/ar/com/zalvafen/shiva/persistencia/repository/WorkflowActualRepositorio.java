/*
 * JPA repository for ShvWfWorkflowEstado rows keyed by Integer, relying on inherited JpaRepository
 * operations.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WorkflowActualRepositorio extends JpaRepository<ShvWfWorkflowEstado, Integer> {

}
