/*
 * Lists the compensations of one preprinted receipt with HQL, ordered by compensation id.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICompensacionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;

import java.util.List;

/**
 * Compensaciones de los recibos preimpresos, por HQL.
 */
public class CompensacionDaoImpl extends Dao implements ICompensacionDao {

	@Override
	public List<ShvTalCompensacion> listarCompensacionesPorIdRecibo(Integer idRecibo) throws PersistenciaExcepcion {
		// The order by idCompensacion makes repeated calls for the same receipt return the rows in
		// the same order. The id is bound without an explicit SQL type.
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvTalCompensacion where reciboPreImpreso.idReciboPreImpreso = ? order by idCompensacion");
		qp.addParametro(idRecibo);
		return buscarUsandoQueryConParametros(qp);
	}
}
