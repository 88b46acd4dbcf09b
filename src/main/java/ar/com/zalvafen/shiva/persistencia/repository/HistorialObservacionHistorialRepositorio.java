package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfHistorialObservacionHist;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * CRUD access to ShvWfHistorialObservacionHist rows, keyed by Long ids.
 */
public interface HistorialObservacionHistorialRepositorio extends JpaRepository<ShvWfHistorialObservacionHist, Long> {

	/** Observaciones de los estados anteriores del workflow, de la mas antigua a la mas reciente. */
	@Query("FROM ShvWfHistorialObservacionHist where workflowEstadoHist.workflow.idWorkflow = ?1 order by fechaCreacion")
	List<ShvWfHistorialObservacionHist> listarPorIdWorkflow(Integer idWorkflow);
}
