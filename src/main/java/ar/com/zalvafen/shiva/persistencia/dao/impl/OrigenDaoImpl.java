/*
 * Looks up origin parameter records in three ways: one record by id, a fixed set, or those
 * reachable from a company and segment through the management type table. Each method builds an
 * HQL string, binds parameters positionally through QueryParametrosUtil and runs it with the
 * inherited buscarUsandoQueryConParametros. Any Throwable is wrapped in PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrigenDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;

import java.util.List;

public class OrigenDaoImpl extends Dao implements IOrigenDao {

	@Override
	public ShvParamOrigen buscarOrigen(String idOrigen) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamOrigen where idOrigen=?");
			// The id arrives as text and is parsed to Integer here, so a non-numeric or null id
			// ends as a PersistenciaExcepcion rather than as a null result.
			qp.addParametro(new Integer(idOrigen));
			List<ShvParamOrigen> list = buscarUsandoQueryConParametros(qp);
			// An empty result gives null, and when there are several rows only the first is
			// returned.
			if (!Validaciones.isCollectionNotEmpty(list)) {
				return null;
			} else {
				return list.get(0);
			}

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	@Override
	public List<ShvParamOrigen> listarOrigenPorIdEmpresaYIdSegmento(String idEmpresa, String idSegmento) throws PersistenciaExcepcion {
		// Distinct keeps one copy of each origin even when several management types of the pair
		// share it. Company and segment ids are bound as strings, as given.
		try {
			
			//llenar el query con query parameters utility;
			String query = " select distinct tg.origen "+
				" from ShvParamTipoGestion As tg " +
				" join tg.segmentoEmpresa as se " +
				" join se.empresa as e " +
				" join se.segmento as s " +
				" where e.idEmpresa = ? " +
				" and s.idSegmento = ? ";
			
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			List<ShvParamOrigen> listaOrigenes = buscarUsandoQueryConParametros(qp);
			
			return listaOrigenes;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamOrigen> listarOrigenPorIdEmpresaYIdSegmentoIdTipoValor(String idEmpresa, String idSegmento, String tipoValor)
		throws PersistenciaExcepcion {
		try {
			//llenar el query con query parameters utility;
			String query = " select distinct tg.origen "+
				" from ShvParamTipoGestion As tg " +
				" join tg.segmentoEmpresa as se " +
				" join se.empresa as e " +
				" join se.segmento as s " +
				" where e.idEmpresa = ? " +
				" and s.idSegmento = ? " +
				" and tg.idTipoValor = ? "; 
			
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			// The value type is parsed to Integer, so a non-numeric tipoValor fails with a
			// NumberFormatException that is wrapped below.
			qp.addParametro(new Integer(tipoValor));
			List<ShvParamOrigen> listaOrigenes = buscarUsandoQueryConParametros(qp);
			
			return listaOrigenes;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public List<ShvParamOrigen> listarOrigenAnalista() throws PersistenciaExcepcion {
		try {
			// The id list is fixed in the query text, so no parameters are bound.
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamOrigen where idOrigen in (2,3,4,8)");
			List<ShvParamOrigen> list = buscarUsandoQueryConParametros(qp);
			return list;

		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
}
