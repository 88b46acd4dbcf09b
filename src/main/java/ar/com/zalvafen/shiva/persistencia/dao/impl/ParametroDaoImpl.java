/*
 * Reads and updates key-value parameter records addressed by their clave. Lookups run an HQL query
 * through the inherited buscarUsandoQueryConParametros. The text update edits the loaded entity
 * and writes it back through the Spring Data ParametroRepositorio.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamParametro;
import ar.com.zalvafen.shiva.persistencia.repository.ParametroRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ParametroDaoImpl extends Dao implements IParametroDao {

	@Autowired
	ParametroRepositorio parametroRepositorio;
	
	@Override
	public String getValorTexto(String clave) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamParametro where clave=?");
			qp.addParametro(clave);
			List<ShvParamParametro> list = buscarUsandoQueryConParametros(qp);
			// A missing key gives null rather than an error, and if several rows share the key the
			// first one is used.
			return list.isEmpty() == true ? null : list.get(0).getValorTexto();

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public Long getValorNumerico(String clave) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamParametro where clave=?");
			qp.addParametro(clave);
			List<ShvParamParametro> list = buscarUsandoQueryConParametros(qp);
			// The same rule as for the text value applies: null for a missing key, otherwise the
			// first row's number.
			return list.isEmpty() == true ? null : list.get(0).getValorNumerico();

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public void setValorTexto(String clave, String valorTexto) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamParametro where clave=?");
			qp.addParametro(clave);
			List<ShvParamParametro> list = buscarUsandoQueryConParametros(qp);
			// An unknown key does nothing at all; no record is created.
			if (Validaciones.isCollectionNotEmpty(list)) {
				ShvParamParametro parametro = list.get(0);
				parametro.setValorTexto(valorTexto);
				parametroRepositorio.save(parametro);
				// Flushing sends the update to the database now, so a constraint or connection
				// error surfaces inside this try and becomes PersistenciaExcepcion.
				parametroRepositorio.flush();
			}

		} catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }

	}

}
