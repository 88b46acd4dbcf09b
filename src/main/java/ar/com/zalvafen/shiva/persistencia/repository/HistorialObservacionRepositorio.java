package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Observations for one workflow state come back newest first by fechaCreacion, or as an empty list
 * when there are none. The delete is a bulk JPQL statement that returns the number of rows
 * removed, which is 0 for an unknown id. Entities already loaded for that row are not updated.
 */
public interface HistorialObservacionRepositorio extends JpaRepository<ShvWfHistorialObservacion, Long> {

	/**
	 * Obtiene la lista de observaciones del estado actual del workflow
	 * 
	 * @param workflowEstado
	 *            workflow 
	 * @return Observaciones realizadas para este estado.
	 */
	@Query("FROM ShvWfHistorialObservacion where workflowEstado = ?1 order by fechaCreacion desc")
	List<ShvWfHistorialObservacion> obtenerObservacionesEstadoCorrienteBy(ShvWfWorkflowEstado workflowEstado);

	/**
	 * Borra la observación del estado actual del workflow
	 * 
	 * @param idObservacion
	 *            PK de la tabla a borrar
	 * @return Cantidad de registros borrados
	 */
	@Modifying
	@Query("DELETE ShvWfHistorialObservacion where idHistorialObservacion = ?1")
	int borrarObservacionCorrienteBy(Long idObservacion);

	/** Observaciones del estado actual del workflow, de la mas reciente a la mas antigua. */
	@Query("FROM ShvWfHistorialObservacion where workflowEstado.workflow.idWorkflow = ?1 order by fechaCreacion desc")
	List<ShvWfHistorialObservacion> listarPorIdWorkflow(Integer idWorkflow);
}
