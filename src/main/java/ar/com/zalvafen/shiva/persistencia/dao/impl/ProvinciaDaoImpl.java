/*
 * Reads provinces, either the whole list sorted by description or a single one by its id.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IProvinciaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;

import java.util.List;

/**
 * Provincias, por HQL.
 */
public class ProvinciaDaoImpl extends Dao implements IProvinciaDao {

	@Override
	public List<ShvParamProvincia> listarProvincias() throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamProvincia order by descripcion"));
	}

	@Override
	public ShvParamProvincia buscarProvinciaPorId(String id) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamProvincia where idProvincia = ?");
		// The id is bound with addParametro as a String, without the explicit SQL type that
		// addCampoAlQuery receives elsewhere.
		qp.addParametro(id);
		List<ShvParamProvincia> lista = buscarUsandoQueryConParametros(qp);
		// Null when no province has the id; with several matches, the first one returned.
		return lista.isEmpty() ? null : lista.get(0);
	}
}
