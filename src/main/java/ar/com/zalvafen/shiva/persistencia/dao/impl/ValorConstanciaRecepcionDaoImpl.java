/*
 * Updates and queries constancias de recepcion and their link rows to valores, whose composite key
 * holds both the constancia and the valor. A lookup by valor returns only the link with the
 * highest constancia id, either through the full link entity or through the simplified one.
 * Removing a link and listing the valores of a constancia work on the same link rows.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorConstanciaRecepcionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValConstanciaRecepcionValorSimplificado;

import java.sql.Types;
import java.util.List;

/**
 * Constancias de recepcion de valores y su relacion con los valores, por HQL.
 */
public class ValorConstanciaRecepcionDaoImpl extends Dao implements IValorConstanciaRecepcionDao {

	@Override
	public ShvValConstanciaRecepcion actualizarConstanciaRecepcion(ShvValConstanciaRecepcion constancia) throws PersistenciaExcepcion {
		return guardar(constancia);
	}

	@Override
	public ShvValConstanciaRecepcionValor actualizarConstanciaRecepcionValor(ShvValConstanciaRecepcionValor constanciaValor) throws PersistenciaExcepcion {
		return guardar(constanciaValor);
	}

	@Override
	public ShvValConstanciaRecepcionValor buscarConstanciaRecepcionAsignadaAValor(Long idValor) throws PersistenciaExcepcion {
		// Sorting by constancia id in descending order makes the first row the link with the
		// highest constancia id, and only that one is returned; null when the valor has no link.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvValConstanciaRecepcionValor cv "
				+ "where cv.shvValConstanciaRecepcionValorPk.valor.idValor = ? "
				+ "order by cv.shvValConstanciaRecepcionValorPk.constanciaRecepcion.idConstanciaRecepcion desc");
		qp.addCampoAlQuery(idValor, Types.NUMERIC);
		List<ShvValConstanciaRecepcionValor> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public ShvValConstanciaRecepcionValorSimplificado buscarConstanciaRecepcionAsignadaAValorSimplificado(Long idValor) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvValConstanciaRecepcionValorSimplificado where pk.idValor = ? order by pk.idConstanciaRecepcion desc");
		// Same selection as the previous lookup, through the pk fields of the simplified entity.
		qp.addCampoAlQuery(idValor, Types.NUMERIC);
		List<ShvValConstanciaRecepcionValorSimplificado> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public void eliminarRelacionConstanciaValor(ShvValConstanciaRecepcionValor constanciaValor) throws PersistenciaExcepcion {
		// Deletes the given link entity through the inherited borrarEntidad.
		borrarEntidad(constanciaValor);
	}

	@Override
	public List<ShvValValor> buscarValoresAsociadosAConstancia(Integer idConstancia) throws PersistenciaExcepcion {
		// Selects the valor side of each link, so the result holds valores rather than link rows,
		// in no set order.
		QueryParametrosUtil qp = new QueryParametrosUtil("select cv.shvValConstanciaRecepcionValorPk.valor from ShvValConstanciaRecepcionValor cv "
				+ "where cv.shvValConstanciaRecepcionValorPk.constanciaRecepcion.idConstanciaRecepcion = ?");
		qp.addParametro(idConstancia);
		return buscarUsandoQueryConParametros(qp);
	}
}
