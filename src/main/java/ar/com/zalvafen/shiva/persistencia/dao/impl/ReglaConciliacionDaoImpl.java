/*
 * Lists the conciliation rules and the conciliation entries, each as a full-table HQL read with a
 * fixed order and no parameters.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReglaConciliacionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConciliacion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaConciliacion;

import java.util.List;

/**
 * Reglas del motor de conciliacion y sus pasos, por HQL.
 */
public class ReglaConciliacionDaoImpl extends Dao implements IReglaConciliacionDao {

	@Override
	public List<ShvParamReglaConciliacion> listarReglasConciliacion() throws PersistenciaExcepcion {
		// Ordering by id makes repeated reads return the rules in the same sequence.
		return buscarUsandoQueryConParametros(new QueryParametrosUtil("from ShvParamReglaConciliacion order by idReglaConciliacion"));
	}

	@Override
	public List<ShvParamConciliacion> listarConciliaciones() throws PersistenciaExcepcion {
		// Sorts by numeroConciliacion and then by ordenConciliacion, so the entries of one
		// conciliation come together and in their order.
		return buscarUsandoQueryConParametros(
				new QueryParametrosUtil("from ShvParamConciliacion order by numeroConciliacion, ordenConciliacion"));
	}
}
