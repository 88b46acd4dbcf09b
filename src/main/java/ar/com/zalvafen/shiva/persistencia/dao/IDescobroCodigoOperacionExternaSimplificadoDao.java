/*
 * Declares one read operation that takes a Long descobro id and returns a List of simplified
 * external operation code rows, reporting failures as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;

import java.util.List;

public interface IDescobroCodigoOperacionExternaSimplificadoDao {
	List<ShvCobDescobroCodigoOperacionExternaSimplificado> listarPorIdDescobro(Long idDescobro) throws PersistenciaExcepcion;

	
}
