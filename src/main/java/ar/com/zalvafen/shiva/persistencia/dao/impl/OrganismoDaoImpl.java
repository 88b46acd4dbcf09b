/*
 * Reads organism parameters, either all of them sorted by id, or one by id or by alternative
 * description; both single lookups share primero, which returns the first match or null.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrganismo;

import java.util.List;

/**
 * Organismos (interdepositos), por HQL.
 */
public class OrganismoDaoImpl extends Dao implements IOrganismoDao {

	@Override
	public ShvParamOrganismo buscarOrganismo(String codigoOrganismo) throws PersistenciaExcepcion {
		return primero("idOrganismo", codigoOrganismo);
	}

	@Override
	public List<ShvParamOrganismo> listarOrganismos() throws PersistenciaExcepcion {
		// No filter, so every organism is returned, sorted by idOrganismo.
		return buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamOrganismo order by idOrganismo"));
	}

	@Override
	public ShvParamOrganismo buscarDescripcionAlternativa(String descripcion) throws PersistenciaExcepcion {
		return primero("descripcionAlternativa", descripcion);
	}

	private ShvParamOrganismo primero(String campo, String valor) throws PersistenciaExcepcion {
		// campo is spliced into the query text rather than bound, so it has to be a mapped
		// property name; both callers pass fixed literals, and only the value is a parameter.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamOrganismo where " + campo + " = ?");
		qp.addParametro(valor);
		List<ShvParamOrganismo> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
