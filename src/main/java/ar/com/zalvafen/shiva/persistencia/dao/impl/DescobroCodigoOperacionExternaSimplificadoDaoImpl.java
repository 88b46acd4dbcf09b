/*
 * Lists the simplified external operation code records of one descobro by delegating to a
 * repository query. Unlike the other DAOs here, it does not extend Dao, so it uses only its
 * repository.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroCodigoOperacionExternaSimplificadoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroCodigoOperacionExternaSimplificadoRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class DescobroCodigoOperacionExternaSimplificadoDaoImpl
		implements IDescobroCodigoOperacionExternaSimplificadoDao {

	@Autowired
	DescobroCodigoOperacionExternaSimplificadoRepositorio descobroCodigoOperacionExternaSimplificadoRepositorio;

	@Override
	public List<ShvCobDescobroCodigoOperacionExternaSimplificado> listarPorIdDescobro(Long idDescobro) throws PersistenciaExcepcion {
		try {
			// Catching Throwable wraps errors as well as exceptions into PersistenciaExcepcion.
			return descobroCodigoOperacionExternaSimplificadoRepositorio.listarPorIdDescobro(idDescobro);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

}
