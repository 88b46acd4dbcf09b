/*
 * Creates, updates and queries mass operations, filtering them by the state of their workflow
 * rather than by a column of their own. Queries over several states build their in-clause with
 * agregarEstados, which appends placeholders and binds the states together, so any later parameter
 * has to be added after it. Full and simplified entities are updated through guardar, and new full
 * entities go through insertar.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificadoWorkFlow;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Operaciones masivas por HQL; el estado de cada operacion es el de su workflow.
 */
public class OperacionMasivaDaoImpl extends Dao implements IOperacionMasivaDao {

	@Override
	public ShvMasOperacionMasiva crear(ShvMasOperacionMasiva ope) throws PersistenciaExcepcion {
		// Always inserts; the modificar methods are the path for operations already stored.
		return insertar(ope);
	}

	@Override
	public ShvMasOperacionMasiva modificar(ShvMasOperacionMasiva ope) throws PersistenciaExcepcion {
		return guardar(ope);
	}

	@Override
	public ShvMasOperacionMasivaSimplificado modificar(ShvMasOperacionMasivaSimplificado ope) throws PersistenciaExcepcion {
		return guardar(ope);
	}

	@Override
	public ShvMasOperacionMasiva buscarOperacionMasiva(Long idOpe) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvMasOperacionMasiva where idOperacionMasiva = ?");
		qp.addCampoAlQuery(idOpe, Types.NUMERIC);
		List<ShvMasOperacionMasiva> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvMasOperacionMasiva> buscarOperacionesMasivasByEstado(Estado estado) throws PersistenciaExcepcion {
		// Joins through the workflow to its estado; results are sorted by operation id.
		QueryParametrosUtil qp = new QueryParametrosUtil("select o from ShvMasOperacionMasiva o join o.workFlow w"
				+ " join w.shvWfWorkflowEstado we where we.estado = ? order by o.idOperacionMasiva");
		qp.addParametro(estado);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvMasOperacionMasivaSimplificadoWorkFlow> buscarOperacionesMasivasSinRegistroEnProcesoByEstado(List<Estado> estados)
			throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder hql = new StringBuilder("select o from ShvMasOperacionMasivaSimplificadoWorkFlow o join o.workFlow w"
				+ " join w.shvWfWorkflowEstado we where we.estado in (");
		// The states fill the in-clause first and PROCESO_IMPUTACION then binds the subquery
		// placeholder, matching the order of the ? marks.
		agregarEstados(hql, qp, estados);
		// Operations with any registro still in PROCESO_IMPUTACION are excluded.
		hql.append(" and not exists (select r.idRegistro from ShvMasRegistro r"
				+ " where r.operacionMasiva.idOperacionMasiva = o.idOperacionMasiva and r.estado = ?) order by o.idOperacionMasiva");
		qp.addParametro(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION);
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvMasOperacionMasivaSimplificado> calcularCantidadesDeRegistros(List<Estado> estados) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// Loads the simplified operations whose workflow is in one of the given states, pairing
		// the two views by idOperacionMasiva; the query itself counts nothing.
		StringBuilder hql = new StringBuilder("select s from ShvMasOperacionMasivaSimplificado s, ShvMasOperacionMasivaSimplificadoWorkFlow o"
				+ " join o.workFlow w join w.shvWfWorkflowEstado we where s.idOperacionMasiva = o.idOperacionMasiva and we.estado in (");
		agregarEstados(hql, qp, estados);
		hql.append(" order by s.idOperacionMasiva");
		qp.setSql(hql.toString());
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<ShvMasOperacionMasivaSimplificado> modificar(List<ShvMasOperacionMasivaSimplificado> operaciones) throws PersistenciaExcepcion {
		List<ShvMasOperacionMasivaSimplificado> guardadas = new ArrayList<ShvMasOperacionMasivaSimplificado>();
		for (ShvMasOperacionMasivaSimplificado operacion : operaciones) {
			// The instance returned by guardar is collected rather than the input, in input order.
			guardadas.add(guardar(operacion));
		}
		return guardadas;
	}

	private static void agregarEstados(StringBuilder hql, QueryParametrosUtil qp, List<Estado> estados) {
		// For two states this writes ?, ?) and binds both in list order; an empty list writes only
		// the closing parenthesis.
		for (int i = 0; i < estados.size(); i++) {
			hql.append(i == 0 ? "?" : ", ?");
			qp.addParametro(estados.get(i));
		}
		hql.append(")");
	}
}
