/*
 * Finds one bank by its id with an HQL query that binds the id explicitly as VARCHAR. It returns
 * the first matching row, or null when no bank matches.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;

import java.sql.Types;
import java.util.List;

/**
 * Bancos por HQL.
 */
public class BancoDaoImpl extends Dao implements IBancoDao {

	@Override
	public ShvParamBanco buscarBanco(String idBanco) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamBanco where idBanco = ?");
		qp.addCampoAlQuery(idBanco, Types.VARCHAR);
		List<ShvParamBanco> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
