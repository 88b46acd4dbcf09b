/*
 * Answers bank and bank-account lookups for cascading selection lists. Most queries reach banks or
 * accounts through the agreements of the ShvParamTipoGestion rows of a company and segment,
 * optionally narrowed by origin and value type. The shared GESTION fragment carries that join.
 * consulta binds the arguments in order, distintos drops repeated rows while keeping the query
 * order, and primero returns the first row or null. Most String ids are turned into Integer before
 * binding, so a non-numeric id throws NumberFormatException before any query runs.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoCuentaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Bancos y cuentas bancarias por HQL. Las listas "actualizar..." alimentan los combos en cascada
 * (empresa, segmento, origen, tipo de valor), igual que las de acuerdos: son los bancos o cuentas
 * de los acuerdos de los tipos de gestion que cumplen la seleccion.
 */
public class BancoCuentaDaoImpl extends Dao implements IBancoCuentaDao {

	/**
	 * Starts with a space and ends with the company and segment markers. A caller prepends its
	 * select and may append further and-clauses, whose values must follow idEmpresa and
	 * idSegmento.
	 */
	private static final String GESTION = " from ShvParamTipoGestion tg join tg.segmentoEmpresa se"
			+ " where se.empresa.idEmpresa = ? and se.segmento.idSegmento = ?";

	@Override
	public ShvParamBancoCuenta buscarBancoCuentaPorIdAcuerdo(String idAcuerdo) throws PersistenciaExcepcion {
		return primero(consulta("select a.bancoCuenta from ShvParamAcuerdo a where a.idAcuerdo = ?", Integer.valueOf(idAcuerdo)));
	}

	@Override
	public ShvParamBancoCuenta buscarBancoCuentaPorIdCuenta(String idCuenta) throws PersistenciaExcepcion {
		return primero(consulta("from ShvParamBancoCuenta where idBancoCuenta = ?", Integer.valueOf(idCuenta)));
	}

	@Override
	public ShvParamBanco buscarBancoPorIdCuenta(String idCuenta) throws PersistenciaExcepcion {
		return primero(consulta("select c.banco from ShvParamBancoCuenta c where c.idBancoCuenta = ?", Integer.valueOf(idCuenta)));
	}

	@Override
	public List<ShvParamBancoCuenta> listarCuentaPorIdBanco(String idBanco, String valor) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta("from ShvParamBancoCuenta where banco.idBanco = ? order by cuentaBancaria", idBanco));
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigen(String idEmpresa, String idOrigen, String idSegmento) throws PersistenciaExcepcion {
		// Values follow the marker order: company, segment, then origin. idOrigen is second in the
		// signature but is bound third.
		return distintos(consulta("select tg.acuerdo.bancoCuenta" + GESTION + " and tg.origen.idOrigen = ?", idEmpresa, idSegmento,
				Integer.valueOf(idOrigen)));
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdSegmento(String idEmpresa, String idSegmento) throws PersistenciaExcepcion {
		return distintos(consulta("select tg.acuerdo.bancoCuenta" + GESTION, idEmpresa, idSegmento));
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorIdOrigen(String idEmpresa, String idOrigen, String idSegmento) throws PersistenciaExcepcion {
		// Several gestion rows can point to the same bank, so distintos collapses the repeats. For
		// example, two matching rows whose accounts belong to one bank yield a single entry.
		return distintos(consulta("select tg.acuerdo.bancoCuenta.banco" + GESTION + " and tg.origen.idOrigen = ?", idEmpresa, idSegmento,
				Integer.valueOf(idOrigen)));
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorIdOrigenValor(String idEmpresa, String idSegmento, String idOrigen, String idTipoValor)
			throws PersistenciaExcepcion {
		// Origin and value type are both converted to Integer, and they are bound after company
		// and segment in the same order as their markers.
		return distintos(consulta("select tg.acuerdo.bancoCuenta.banco" + GESTION + " and tg.origen.idOrigen = ? and tg.idTipoValor = ?",
				idEmpresa, idSegmento, Integer.valueOf(idOrigen), Integer.valueOf(idTipoValor)));
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigenValor(String idEmpresa, String idSegmento, String idOrigen, String idTipoValor)
			throws PersistenciaExcepcion {
		return distintos(consulta("select tg.acuerdo.bancoCuenta" + GESTION + " and tg.origen.idOrigen = ? and tg.idTipoValor = ?",
				idEmpresa, idSegmento, Integer.valueOf(idOrigen), Integer.valueOf(idTipoValor)));
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorAcuerdo(String idAcuerdo) throws PersistenciaExcepcion {
		// Unlike the gestion-based lists, this result is returned exactly as the query gives it,
		// with no removal of repeats.
		return buscarUsandoQueryConParametros(consulta("select a.bancoCuenta.banco from ShvParamAcuerdo a where a.idAcuerdo = ?",
				Integer.valueOf(idAcuerdo)));
	}

	@Override
	public List<ShvParamBanco> listarBancosNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion {
		// Built in memory from the given agreements, with no query. The LinkedHashSet keeps
		// first-seen order and skips a bank equal to one already added. For example, three
		// agreements on two accounts of the same bank give one bank. An empty list gives an empty
		// result.
		Set<ShvParamBanco> bancos = new LinkedHashSet<ShvParamBanco>();
		for (ShvParamAcuerdo acuerdo : acuerdos) {
			bancos.add(acuerdo.getBancoCuenta().getBanco());
		}
		return new ArrayList<ShvParamBanco>(bancos);
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorAcuerdo(String idAcuerdo) throws PersistenciaExcepcion {
		return buscarUsandoQueryConParametros(consulta("select a.bancoCuenta from ShvParamAcuerdo a where a.idAcuerdo = ?",
				Integer.valueOf(idAcuerdo)));
	}

	@Override
	public List<ShvParamBancoCuenta> listarCuentaNoConciliables(List<ShvParamAcuerdo> acuerdos) throws PersistenciaExcepcion {
		// Same in-memory approach as for banks, but it collects the agreements' accounts, so two
		// agreements on one account give that account once.
		Set<ShvParamBancoCuenta> cuentas = new LinkedHashSet<ShvParamBancoCuenta>();
		for (ShvParamAcuerdo acuerdo : acuerdos) {
			cuentas.add(acuerdo.getBancoCuenta());
		}
		return new ArrayList<ShvParamBancoCuenta>(cuentas);
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorIdSegmento(String idEmpresa, String idSegmento) throws PersistenciaExcepcion {
		return distintos(consulta("select tg.acuerdo.bancoCuenta.banco" + GESTION, idEmpresa, idSegmento));
	}

	/**
	 * Removes repeats using the elements' equals and hashCode, keeps the query order, and returns
	 * a new ArrayList built from the set.
	 */
	private <T> List<T> distintos(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		List<T> lista = buscarUsandoQueryConParametros(qp);
		return new ArrayList<T>(new LinkedHashSet<T>(lista));
	}

	/**
	 * Each argument is bound with addParametro in the order given, so the arguments must match the
	 * order of the ? markers in the hql.
	 */
	private static QueryParametrosUtil consulta(String hql, Object... parametros) {
		QueryParametrosUtil qp = new QueryParametrosUtil(hql);
		for (Object parametro : parametros) {
			qp.addParametro(parametro);
		}
		return qp;
	}

	/**
	 * Returns null when there are no rows. When there are several, every row after the first is
	 * ignored.
	 */
	private <T> T primero(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		List<T> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
