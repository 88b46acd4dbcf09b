package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * The lookup returns null when no task has the workflow id and throws if more than one does.
 */
public interface TareaRepositorio extends JpaRepository<ShvWfTarea, Long> {

	/**
	 * Metodo que devuelve una tarea mediante su id de workflow.
	 * @param idWorkflow id workflow
	 * @return tarea Tarea encontrada según el {@code idWorkflow}
	 */
	@Query("FROM ShvWfTarea where idWorkflow = ?1")
	ShvWfTarea buscarTareaPorIdWorkflow(Integer idWorkflow);
}
