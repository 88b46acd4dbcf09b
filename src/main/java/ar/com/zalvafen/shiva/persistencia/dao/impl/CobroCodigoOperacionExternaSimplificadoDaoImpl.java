/*
 * Looks up the simplified external-operation codes of one idCobro through the injected repository.
 * Any failure, including Errors since it catches Throwable, is rethrown as a
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroCodigoOperacionExternaSimplificadoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.CobroCodigoOperacionExternaSimplificadoRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CobroCodigoOperacionExternaSimplificadoDaoImpl implements ICobroCodigoOperacionExternaSimplificadoDao {

	@Autowired
	CobroCodigoOperacionExternaSimplificadoRepositorio cobroCodigoOperacionExternaSimplificadoRepositorio;
		
	@Override
	public List<ShvCobEdCodigoOperacionExternaSimplificado> listarPorIdCobro(Long idCobro) throws PersistenciaExcepcion{
		try {
			return cobroCodigoOperacionExternaSimplificadoRepositorio.listarPorIdCobro(idCobro);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	   
	}

}
