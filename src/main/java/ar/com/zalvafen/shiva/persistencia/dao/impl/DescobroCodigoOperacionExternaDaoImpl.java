/*
 * Inserts external operation code records tied to a descobro through a repository. The insert
 * flushes right after save, so persistence errors surface here and are wrapped in
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroCodigoOperacionExternaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroCodigoOperacionExterna;
import ar.com.zalvafen.shiva.persistencia.repository.CodigoOperacionExternaRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class DescobroCodigoOperacionExternaDaoImpl extends Dao implements IDescobroCodigoOperacionExternaDao {
	
	@Autowired
	CodigoOperacionExternaRepositorio codigoOperacionExternaRepositorio;

	public List<ShvCobDescobroCodigoOperacionExterna> listarCodigosOperacionesExternasPorIdDescobro(Long idDescobro) throws NegocioExcepcion {
		return null;
	}

	
	public ShvCobDescobroCodigoOperacionExterna insertarCodigoOperacioneExterna(
			ShvCobDescobroCodigoOperacionExterna codigoOperacionExterna) throws PersistenciaExcepcion {
		try {
			// Returns the instance produced by save, not the argument, so the caller receives the
			// persisted state.
			ShvCobDescobroCodigoOperacionExterna codigoOperacionExternaBD =(ShvCobDescobroCodigoOperacionExterna) codigoOperacionExternaRepositorio.save(codigoOperacionExterna);
			codigoOperacionExternaRepositorio.flush();
			return codigoOperacionExternaBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}


	

}
