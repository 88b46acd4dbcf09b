/*
 * Reads legajo reason parameters: the full list sorted by descripcion, or one reason by id, with
 * null when it is absent.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoLegajoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoLegajo;

import java.util.List;

/**
 * Motivos de legajo de cheque rechazado, por HQL.
 */
public class MotivoLegajoDaoImpl extends Dao implements IMotivoLegajoDao {

	@Override
	public List<ShvParamMotivoLegajo> listarMotivosLegajos() throws PersistenciaExcepcion {
		// No filter or parameter, so every reason is returned.
		return buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamMotivoLegajo order by descripcion"));
	}

	@Override
	public ShvParamMotivoLegajo buscarMotivoLegajo(String motivoLegajo) throws PersistenciaExcepcion {
		// Matches idMotivoLegajo exactly; if several rows match, the first in query order is
		// returned.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoLegajo where idMotivoLegajo = ?");
		qp.addParametro(motivoLegajo);
		List<ShvParamMotivoLegajo> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
