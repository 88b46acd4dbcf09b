/*
 * Looks up agreement records (ShvParamAcuerdo) and related tipo-gestion rows, by id, by bank
 * account, by bank, or by company, segment, origin and value type. Most methods build an HQL
 * string, bind positional parameters in the order they are added to a QueryParametrosUtil, and run
 * it through the inherited buscarUsandoQueryConParametros. listarParamTipoGestionDb instead runs
 * native SQL with typed parameters through buscarUsandoSQL. The bank-level listings first fetch
 * the bank's accounts and then call the per-account lookups of this class, so they cost one query
 * plus one per account. Every method wraps any Throwable, including parse errors on its string
 * ids, in PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoGestion;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Gets its query helpers from Dao; holds no state of its own, so methods share nothing between
 * calls.
 */
public class AcuerdoDaoImpl extends Dao implements IAcuerdoDao {

	@Override
	public ShvParamAcuerdo buscarAcuerdo(String id) throws PersistenciaExcepcion {

		try {

			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamAcuerdo where idAcuerdo=?");
			// The id is parsed with new Integer, so a null or non-numeric id raises
			// NumberFormatException, which the catch below turns into PersistenciaExcepcion.
			qp.addParametro(new Integer(id));

			List<ShvParamAcuerdo> list = buscarUsandoQueryConParametros(qp);

			// Returns the first row or null when nothing matches.
			return list.size() > 0 ? list.get(0) : null;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoConciliablePorIdCuenta(String idCuenta)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamAcuerdo where conciliable='S' and bancoCuenta.idBancoCuenta=?");
			qp.addParametro(new Integer(idCuenta));

			List<ShvParamAcuerdo> list = buscarUsandoQueryConParametros(qp);
			// There is no empty check here: when the account has no conciliable agreement, get(0)
			// throws IndexOutOfBoundsException, and the caller receives a PersistenciaExcepcion
			// instead of null.
			return list.get(0);

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoPorIdCuenta(String idCuenta)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamAcuerdo where bancoCuenta.idBancoCuenta=?");
			qp.addParametro(new Integer(idCuenta));

			List<ShvParamAcuerdo> list = buscarUsandoQueryConParametros(qp);
			return list.isEmpty() ? null : list.get(0);

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(
			String idCuenta, String esConciliable) throws PersistenciaExcepcion {

		try {
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamAcuerdo where conciliable=? and bancoCuenta.idBancoCuenta=? ");
			// Only the first character of esConciliable is bound, so "Si" binds 'S'. An empty
			// string throws StringIndexOutOfBoundsException and null throws NullPointerException,
			// and both end up wrapped.
			qp.addParametro(new Character(esConciliable.charAt(0)));
			qp.addParametro(new Integer(idCuenta));

			List<ShvParamAcuerdo> list = buscarUsandoQueryConParametros(qp);
			if (list.isEmpty()) {
				return null;
			}

			return list.get(0);

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> listarAcuerdoPorIdBanco(String idBanco)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamBancoCuenta where banco.idBanco = ? ");
			// The bank id is bound as a String, while account ids elsewhere are parsed to Integer.
			qp.addParametro(idBanco);

			List<ShvParamBancoCuenta> listaBancoCuenta = buscarUsandoQueryConParametros(qp);
			List<ShvParamAcuerdo> listaAcuerdo = new ArrayList<ShvParamAcuerdo>();
			// Runs one agreement query per account. Accounts without an agreement are skipped, and
			// the result keeps the order of the account list.
			for (ShvParamBancoCuenta bancoCuenta : listaBancoCuenta) {
				// This is the class's own lookup, so a failure there arrives here as a
				// PersistenciaExcepcion and is wrapped a second time by the catch below.
				ShvParamAcuerdo acuerdo = buscarAcuerdoPorIdCuenta(String
						.valueOf(bancoCuenta.getIdBancoCuenta()));
				if (acuerdo != null) {
					listaAcuerdo.add(acuerdo);
				}
			}

			return listaAcuerdo;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> listarAcuerdoNoConciliableYconciliablePorIdBanco(
			String idBanco, String esConcialiable)
			throws PersistenciaExcepcion {

		try {
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamBancoCuenta where banco.idBanco=? ");
			qp.addParametro(idBanco);

			List<ShvParamBancoCuenta> listaBancoCuenta = buscarUsandoQueryConParametros(qp);
			List<ShvParamAcuerdo> listaAcuerdo = new ArrayList<ShvParamAcuerdo>();
			for (ShvParamBancoCuenta bancoCuenta : listaBancoCuenta) {

				// Same per-account loop as listarAcuerdoPorIdBanco, but each lookup also filters
				// on the conciliable flag passed through unchanged.
				ShvParamAcuerdo acu = buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(
						String.valueOf(bancoCuenta.getIdBancoCuenta()),
						esConcialiable);
				if (acu != null) {
					listaAcuerdo.add(acu);
				}
			}

			return listaAcuerdo;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigen(String idEmpresa,
			String idSegmento, String idOrigen) throws PersistenciaExcepcion {
		try {
			// Selects the agreement reached through each matching tipo-gestion row. Several rows
			// can point to the same agreement, so the raw list may hold repeats.
			String query = " select tg.acuerdo from ShvParamTipoGestion As tg "
					+ " join tg.segmentoEmpresa as se "
					+ " join se.empresa as e "
					+ " join se.segmento as s "
					+ " where e.idEmpresa = ? "
					+ " and s.idSegmento = ? "
					+ " and tg.origen.idOrigen = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			// Parameters must be added in placeholder order: company, segment, then the parsed
			// origin.
			qp.addParametro(new Integer(idOrigen));

			List<ShvParamAcuerdo> listAcuerdosPorOrigen = buscarUsandoQueryConParametros(qp);
			List<ShvParamAcuerdo> listaAcuerdo = new ArrayList<ShvParamAcuerdo>();
			for (ShvParamAcuerdo acuerdo : listAcuerdosPorOrigen) {
				// Removes repeats using ShvParamAcuerdo.equals, and keeps the first occurrence in
				// query order. contains is linear, so the loop is quadratic in the row count.
				if (!listaAcuerdo.contains(acuerdo)) {
					listaAcuerdo.add(acuerdo);
				}

			}

			return listaAcuerdo;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigenValor(
			String idEmpresa, String idSegmento, String idOrigen,
			String tipoValor) throws PersistenciaExcepcion {

		try {
			String query = " select tg.acuerdo from ShvParamTipoGestion As tg "
					+ " join tg.segmentoEmpresa as se "
					+ " join se.empresa as e "
					+ " join se.segmento as s "
					+ " where e.idEmpresa = ? "
					+ " and s.idSegmento = ? "
					+ " and tg.origen.idOrigen = ? " + " and tg.idTipoValor = ? ";

			QueryParametrosUtil qp = new QueryParametrosUtil(query);

			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			qp.addParametro(new Integer(idOrigen));
			qp.addParametro(new Integer(tipoValor));
			// The method stays null unless rows are found. With no match, the caller gets null
			// rather than an empty list, unlike the other list methods here.
			List<ShvParamAcuerdo> listaAcuerdo = null;
			List<ShvParamAcuerdo> listAcuerdosPorOrigenValor = buscarUsandoQueryConParametros(qp);

			if (Validaciones.isCollectionNotEmpty(listAcuerdosPorOrigenValor)) {
				listaAcuerdo = new ArrayList<ShvParamAcuerdo>();
				// Copies every row without removing repeats.
				for (ShvParamAcuerdo acuerdo : listAcuerdosPorOrigenValor) {
					listaAcuerdo.add(acuerdo);
				}
			}
			return listaAcuerdo;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	@Override
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdSegmento(
			String idEmpresa, String idSegmento) throws PersistenciaExcepcion {
		try {
			String query = " select tg.acuerdo from ShvParamTipoGestion As tg "
					+ " join tg.segmentoEmpresa as se "
					+ " join se.empresa as e "
					+ " join se.segmento as s "
					+ " where e.idEmpresa = ? "
					+ " and s.idSegmento = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);

			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			List<ShvParamAcuerdo> listAcuerdosPorSegmentoEmpresa = buscarUsandoQueryConParametros(qp);
			List<ShvParamAcuerdo> listaAcuerdo = new ArrayList<ShvParamAcuerdo>();
			// Copies rows one by one with no repeat check, so an agreement linked to several
			// tipo-gestion rows appears several times.
			for (ShvParamAcuerdo acuerdo : listAcuerdosPorSegmentoEmpresa) {
				listaAcuerdo.add(acuerdo);

			}
			return listaAcuerdo;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	@Override
	public List<ShvParamAcuerdo> listarAcuerdoNoConciliables(String idEmpresa,
			String idSegmento, String tipoValor) throws PersistenciaExcepcion {
		try {
			// The origin is fixed to 6 in the query text, so only company, segment, value type and
			// the conciliable flag are bound.
			String query = " select tg.acuerdo from ShvParamTipoGestion As tg "
					+ " join tg.segmentoEmpresa as se "
					+ " join se.empresa as e "
					+ " join se.segmento as s "
					+ " where e.idEmpresa = ? "
					+ " and s.idSegmento = ? "
					+ " and tg.origen.idOrigen = 6 "
					+ " and tg.idTipoValor = ?"
					+ " and tg.acuerdo.conciliable = ?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);

			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			qp.addParametro(new Integer(tipoValor));
			// The char literal is boxed to Character and compared against the conciliable column,
			// which selects only non-conciliable agreements.
			qp.addParametro('N');

			List<ShvParamAcuerdo> listAcuerdosNoConciliables = buscarUsandoQueryConParametros(qp);
			return listAcuerdosNoConciliables;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
		

	}
	
	@Override
	public List<ShvParamAcuerdo> listarAcuerdo(String idEmpresa)
			throws PersistenciaExcepcion {
		// Passes a null segment, which takes the company-only branch of the two-argument overload.
		return listarAcuerdo(idEmpresa, null);
	}
	
	@Override
	public List<ShvParamAcuerdo> listarAcuerdo(String idEmpresa,
			String idSegmento) throws PersistenciaExcepcion {
		
		try {
			StringBuffer str = new StringBuffer();
			
			// A null, empty or dash segment means "no segment". That branch reaches the company
			// through the agreement's bank account and bank, instead of through tipo gestion.
			if (Validaciones.isNullEmptyOrDash(idSegmento)) {
				str.append("from ShvParamAcuerdo acuerdo WHERE " +
						"acuerdo.bancoCuenta.banco.empresa.idEmpresa =? " +
						"ORDER BY acuerdo.idAcuerdo ASC");
			} else {
				str.append("select tg.acuerdo from ShvParamTipoGestion As tg ");
				str.append("join tg.segmentoEmpresa as se join se.empresa as e ");
				str.append(" join se.segmento as s  where e.idEmpresa = ? and s.idSegmento = ? ");
				str.append("ORDER BY tg.acuerdo.idAcuerdo ASC");
			}			
			
			QueryParametrosUtil qp = new QueryParametrosUtil(str.toString());
			qp.addParametro(idEmpresa);
			// Repeats the same check as above so the number of bound values matches the
			// placeholders in the chosen query: one without a segment, two with one.
			if (!Validaciones.isNullEmptyOrDash(idSegmento)) {
				qp.addParametro(idSegmento);
			}
			return buscarUsandoQueryConParametros(qp);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamTipoGestion> listarParamTipoGestion(String idEmpresa,
			Integer idOrigen, List<TipoValorEnum> listaValores,
			SiNoEnum consiliable) throws PersistenciaExcepcion {

		try {
			// Clauses are appended in the order company, value-type list, origin, conciliable. The
			// binding block below must add values in exactly that order, or they land on the wrong
			// placeholders.
			StringBuilder str = new StringBuilder("FROM ShvParamTipoGestion ");
			str.append("WHERE segmentoEmpresa.empresa.idEmpresa = ? ");
			if (Validaciones.isCollectionNotEmpty(listaValores)) {
				str.append("AND idTipoValor in ( ");
				List<String> parametros = new ArrayList<>();
				// Builds one placeholder per value. For three values, joining "? " with ", " gives
				// "in ( ? , ? , ? ) ".
				for (int i = 0; i < listaValores.size(); i++) {
					parametros.add("? ");
				}
				str.append(StringUtils.join(parametros.toArray(new String[parametros.size()]),", "));
				str.append(") ");
			}
			if (!Validaciones.isObjectNull(idOrigen)) {
				str.append("AND origen.idOrigen = ? ");
			}
			if (!Validaciones.isObjectNull(consiliable)) {
				str.append("AND acuerdo.conciliable = ? ");
			}

			str.append(" ORDER BY segmentoEmpresa.segmento.idSegmento, origen.idOrigen, idTipoValor, acuerdo.idAcuerdo ");

			QueryParametrosUtil qp = new QueryParametrosUtil(str.toString());
			qp.addParametro(idEmpresa);
			if (Validaciones.isCollectionNotEmpty(listaValores)) {
				for (TipoValorEnum tipoValor : listaValores) {
					qp.addParametro(tipoValor.getIdTipoValor());
				}
			}
			if (!Validaciones.isObjectNull(idOrigen)) {
				qp.addParametro(idOrigen);
			}
			if (!Validaciones.isObjectNull(consiliable)) {
				// NO binds 'N', and any other non-null SiNoEnum binds 'S'.
				if (SiNoEnum.NO.equals(consiliable)) {
					qp.addParametro('N');
				} else {
					qp.addParametro('S');
				}

			}

			// Prints the generated HQL to standard output on every call.
			System.out.println(qp.getSql());

			return buscarUsandoQueryConParametros(qp);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	@Override
	public List<Map<String, Object>> listarParamTipoGestionDb(String idEmpresa,
			Integer idOrigen, List<TipoValorEnum> listaValores,
			SiNoEnum consiliable) throws PersistenciaExcepcion {
		// Native SQL version of listarParamTipoGestion. All joins are left joins, but the where
		// clause on segEmp.id_empresa only keeps rows that have a matching segment-company row.
		// When a conciliable filter is set, rows without an agreement drop out too.
		try {
			StringBuilder str = new StringBuilder();
			// Here each placeholder is registered with its value and JDBC type at the point the
			// clause is appended, so text and bindings stay aligned. Origin comes before the value
			// list, unlike the HQL version.
			QueryParametrosUtil parametros = new QueryParametrosUtil();
			
			str.append("Select ");
			str.append("tipoGestion.id_tipo_valor as id_tipo_valor, tipoGestion.id_origen As id_origen, segEmp.id_empresa As id_empresa, segEmp.id_segmento as id_segmento ");
			str.append(", acuerdo.id_acuerdo as id_Acuerdo, acuerdo.descripcion as acuerdoDescripcion,  acuerdo.es_conciliable As es_conciliable ");
			str.append(",bancoCuenta.CUENTA_BANCARIA as cuenta_bancaria, bancoCuenta.id_banco_cuenta as id_banco_cuenta ");
			str.append(", banco.id_banco as id_banco, banco.descripcion as banco_descripcion, origen.descripcion as origen_descripcion ");
			str.append("FROm SHV_PARAM_TIPO_GESTION tipoGestion ");
			str.append("left join shv_param_segmento_empresa segEmp On (tipoGestion.id_Segmento_empresa = segEmp.id_Segmento_empresa) ");
			str.append("left join SHV_PARAM_ACUERDO acuerdo on (acuerdo.id_acuerdo = tipoGestion.id_acuerdo) ");
			str.append("left join SHV_PARAM_BANCO_CUENTA bancoCuenta on (acuerdo.ID_BANCO_CUENTA = bancoCuenta.ID_BANCO_CUENTA) ");
			str.append("left join SHV_PARAM_BANCO banco On (bancoCuenta.id_banco = banco.id_banco) ");
			str.append("left join SHV_PARAM_Origen origen On (origen.id_origen = tipoGestion.id_origen) ");
			str.append("where segEmp.id_empresa = ? ");
			parametros.addCampoAlQuery(idEmpresa, Types.VARCHAR);

			if (!Validaciones.isObjectNull(idOrigen)) {
				str.append("And tipoGestion.id_origen = ? ");
				parametros.addCampoAlQuery(idOrigen, Types.INTEGER);
			}
			if (Validaciones.isCollectionNotEmpty(listaValores)) {
				str.append("and tipoGestion.id_tipo_valor in ( ");
				List<String> parametrosSql = new ArrayList<>();
				for (TipoValorEnum tipoValorEnum : listaValores) {
					parametrosSql.add("? ");
					// Value-type ids are bound as INTEGER, one per placeholder added in the same
					// iteration.
					parametros.addCampoAlQuery(tipoValorEnum.getIdTipoValor(), Types.INTEGER);
				}
				str.append(StringUtils.join(parametrosSql.toArray(new String[parametrosSql.size()]), ", ")).append(") ");
			}
			if (!Validaciones.isObjectNull(consiliable)) {
				str.append(" and acuerdo.es_conciliable = ? ");
				// The flag is bound from getDescripcionCorta() as CHAR, rather than mapped to 'S'
				// or 'N' explicitly as in the HQL version.
				parametros.addCampoAlQuery(consiliable.getDescripcionCorta(), Types.CHAR);
			}
			str.append(" ORDER BY segEmp.id_segmento,tipoGestion.id_origen, tipoGestion.id_tipo_valor, acuerdo.id_acuerdo ");

			// The SQL text is set only after all parameters are collected, because the no-argument
			// constructor starts without it.
			parametros.setSql(str.toString());
			System.out.println(parametros.getSql());
			
			// Each result row is a map whose keys are the column aliases in the select list, such
			// as id_Acuerdo and acuerdoDescripcion.
			return buscarUsandoSQL(parametros);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
					
	}

	
}
