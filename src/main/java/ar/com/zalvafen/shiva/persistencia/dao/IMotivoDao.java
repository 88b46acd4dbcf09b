/*
 * Declares a single lookup that returns the ShvParamMotivo for a given code and reports failures
 * as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;

public interface IMotivoDao {
	
	ShvParamMotivo buscarMotivo(String codMotivo) throws PersistenciaExcepcion;
}
