/*
 * Reads and saves collections (cobros) in three shapes: the full ShvCobEdCobro and two simplified
 * models, one of which carries its workflow. Every lookup goes through primero, which binds a
 * single Long as NUMERIC and returns the first row or null. Both saves delegate to the inherited
 * guardar and return what it returns.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificadoConWorkflow;

import java.sql.Types;
import java.util.List;

/**
 * Cobros online por HQL; el guardado hace merge y flush para que el SQL nativo posterior vea los
 * cambios.
 */
public class CobroOnlineDaoImpl extends Dao implements ICobroOnlineDao {

	@Override
	public ShvCobEdCobro buscarCobro(Long idCobro) throws PersistenciaExcepcion {
		return primero("from ShvCobEdCobro where idCobro = ?", idCobro);
	}

	@Override
	public ShvCobEdCobro guardarCobro(ShvCobEdCobro cobro) throws PersistenciaExcepcion {
		return guardar(cobro);
	}

	@Override
	public ShvCobEdCobroSimplificado buscarCobroSimplificado(Long idOperacion) throws PersistenciaExcepcion {
		// This lookup matches idOperacion, while buscarCobroSimplificadoPorIdCobro matches idCobro
		// on the same entity. The two ids must not be swapped.
		return primero("from ShvCobEdCobroSimplificado where idOperacion = ?", idOperacion);
	}

	@Override
	public ShvCobEdCobroSimplificado buscarCobroSimplificadoPorIdCobro(Long idCobro) throws PersistenciaExcepcion {
		return primero("from ShvCobEdCobroSimplificado where idCobro = ?", idCobro);
	}

	@Override
	public ShvCobEdCobroSimplificadoConWorkflow buscarCobroSimplificadoConWorkflow(Long idCobro) throws PersistenciaExcepcion {
		return primero("from ShvCobEdCobroSimplificadoConWorkflow where idCobro = ?", idCobro);
	}

	@Override
	public ShvCobEdCobroSimplificadoConWorkflow guardarCobroSimplificadoConWorkflow(ShvCobEdCobroSimplificadoConWorkflow cobro) throws PersistenciaExcepcion {
		return guardar(cobro);
	}

	/**
	 * The element type T is chosen by the caller's assignment, so the unchecked conversion is only
	 * checked where the result is used. A mismatched target type fails there with
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private <T> T primero(String hql, Long id) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(hql);
		qp.addCampoAlQuery(id, Types.NUMERIC);
		List<T> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
