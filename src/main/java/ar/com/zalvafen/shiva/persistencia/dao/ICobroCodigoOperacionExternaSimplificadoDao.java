/*
 * Persistence contract that lists the ShvCobEdCodigoOperacionExternaSimplificado records belonging
 * to one collection id.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;

import java.util.List;

public interface ICobroCodigoOperacionExternaSimplificadoDao {

	public List<ShvCobEdCodigoOperacionExternaSimplificado> listarPorIdCobro(Long anIdCobroEd) throws PersistenciaExcepcion;
}
