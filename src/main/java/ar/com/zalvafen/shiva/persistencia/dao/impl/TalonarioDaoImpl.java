/*
 * Inserts, updates and queries talonarios. listarTalonarios builds its HQL only from the filter
 * fields that are filled, and verificacionRango counts talonarios of the same series whose number
 * range overlaps a given one. Parameters are added in the same order as their '?' placeholders
 * appear, which the positional binding depends on.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITalonarioDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;

import java.util.List;

/**
 * Talonarios por HQL.
 */
public class TalonarioDaoImpl extends Dao implements ITalonarioDao {

	@Override
	public ShvTalTalonario insertarTalonario(ShvTalTalonario talonario) throws PersistenciaExcepcion {
		return insertar(talonario);
	}

	@Override
	public ShvTalTalonario actualizarTalonario(ShvTalTalonario talonario) throws PersistenciaExcepcion {
		return guardar(talonario);
	}

	@Override
	public ShvTalTalonario buscarTalonario(Integer idTalonario) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvTalTalonario where idTalonario = ?");
		qp.addParametro(idTalonario);
		List<ShvTalTalonario> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvTalTalonario> listarTalonarios(TalonarioFiltro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// With a state, the query joins through the workflow to its state rows. Without one,
		// 'where 1 = 1' lets every later condition start with 'and'.
		boolean porEstado = !Validaciones.isNullOrEmpty(filtro.getIdEstado());
		StringBuilder hql = new StringBuilder("select t from ShvTalTalonario t");
		if (porEstado) {
			hql.append(" join t.workflow w join w.shvWfWorkflowEstado we where we.estado = ?");
			// The state name from the filter is turned into the Estado enum before binding.
			qp.addParametro(Estado.getEnumByName(filtro.getIdEstado()));
		} else {
			hql.append(" where 1 = 1");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdTalonario())) {
			hql.append(" and t.idTalonario = ?");
			qp.addParametro(filtro.getIdTalonario());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			hql.append(" and t.empresa.idEmpresa = ?");
			qp.addParametro(filtro.getIdEmpresa());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			hql.append(" and t.segmento.idSegmento = ?");
			qp.addParametro(filtro.getIdSegmento());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getNroSerie())) {
			hql.append(" and t.nroSerie = ?");
			qp.addParametro(filtro.getNroSerie());
		}
		// The two range filters keep talonarios that overlap the requested range. With rangoDesde
		// 100, a talonario covering 50 to 120 matches, because its rangoHasta of 120 is at least
		// 100.
		if (!Validaciones.isNullOrEmpty(filtro.getRangoDesde())) {
			hql.append(" and t.rangoHasta >= ?");
			qp.addParametro(filtro.getRangoDesde());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getRangoHasta())) {
			hql.append(" and t.rangoDesde <= ?");
			qp.addParametro(filtro.getRangoHasta());
		}
		hql.append(" order by t.idTalonario");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public Boolean verificacionRango(String desde, String hasta, String nroSerie) throws PersistenciaExcepcion {
		// Checks a new range, so no talonario is excluded from the count.
		return verificacionRango(desde, hasta, null, nroSerie);
	}

	@Override
	public Boolean verificacionRango(String desde, String hasta, String idTalonario, String nroSerie) throws PersistenciaExcepcion {
		// Dos rangos se superponen si cada uno empieza antes de que termine el otro.
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// Binds hasta against rangoDesde and desde against rangoHasta. For the range 10–20, an
		// existing 15–30 counts (15 <= 20 and 30 >= 10), while 21–30 does not.
		String hql = "select count(t) from ShvTalTalonario t where t.nroSerie = ? and t.rangoDesde <= ? and t.rangoHasta >= ?";
		qp.addParametro(nroSerie);
		qp.addParametro(hasta);
		qp.addParametro(desde);
		// When updating, the talonario's own row is left out so it never overlaps itself.
		if (idTalonario != null) {
			hql += " and t.idTalonario <> ?";
			qp.addParametro(idTalonario);
		}
		qp.setSql(hql);
		List<Long> cantidad = buscarUsandoQueryConParametros(qp);
		// A count query returns one row, so get(0) holds the count; true means at least one
		// overlapping talonario exists.
		return cantidad.get(0) > 0;
	}
}
