/*
 * Finds the agreements reached through management-type records for one company, segment and value
 * type. The query walks from ShvParamTipoGestion through its segment-company link to both the
 * company and the segment, then selects each match's acuerdo.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaSegmentoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.util.List;

public class EmpresaSegmentoDaoImpl extends Dao implements
		IEmpresaSegmentoDao {

	@SuppressWarnings("unchecked")
	@Override
	public List<ShvParamAcuerdo> listarEmpresaSegmento(String idEmpresa,
			String idSegmento, String tipoValor) throws PersistenciaExcepcion {

		try {
			String query = "select tg.acuerdo from ShvParamTipoGestion as tg "
					+ " join tg.segmentoEmpresa as se "
					+ " join se.empresa as e "
					+ " join se.segmento as s "
					+ " where e.idEmpresa = ? "
					+ " and s.idSegmento = ? "
					+ " and tg.idTipoValor = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idEmpresa);
			qp.addParametro(idSegmento);
			// tipoValor arrives as text but is bound as an Integer, so "3" binds 3. A null or
			// non-numeric value throws NumberFormatException, which the catch wraps in
			// PersistenciaExcepcion.
			qp.addParametro(new Integer(tipoValor));

			List<ShvParamAcuerdo> listaAcuerdo = (List<ShvParamAcuerdo>) buscarUsandoQueryConParametros(qp);

			return listaAcuerdo;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}
	
}
