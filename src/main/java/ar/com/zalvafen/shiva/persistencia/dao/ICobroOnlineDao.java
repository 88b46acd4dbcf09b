/*
 * Load and save contract for online cobros in three shapes: the full ShvCobEdCobro, a simplified
 * view, and a simplified view with workflow. Each save returns an object of the same type it
 * received.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificadoConWorkflow;

/**
 * Acceso a los cobros online (edicion de cobros).
 */
public interface ICobroOnlineDao {

	ShvCobEdCobro buscarCobro(Long idCobro) throws PersistenciaExcepcion;

	ShvCobEdCobro guardarCobro(ShvCobEdCobro cobro) throws PersistenciaExcepcion;

	/** Cobro simplificado de la operacion indicada. */
	ShvCobEdCobroSimplificado buscarCobroSimplificado(Long idOperacion) throws PersistenciaExcepcion;

	/**
	 * Keyed by cobro id, whereas buscarCobroSimplificado is keyed by operation id.
	 */
	ShvCobEdCobroSimplificado buscarCobroSimplificadoPorIdCobro(Long idCobro) throws PersistenciaExcepcion;

	ShvCobEdCobroSimplificadoConWorkflow buscarCobroSimplificadoConWorkflow(Long idCobro) throws PersistenciaExcepcion;

	ShvCobEdCobroSimplificadoConWorkflow guardarCobroSimplificadoConWorkflow(ShvCobEdCobroSimplificadoConWorkflow cobro) throws PersistenciaExcepcion;
}
