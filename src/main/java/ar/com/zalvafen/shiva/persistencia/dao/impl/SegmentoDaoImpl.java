/*
 * Looks up a segment by its id and lists the segment–company links of one company, each with a
 * single positional HQL parameter.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmentoEmpresa;

import java.util.List;

/**
 * Segmentos y su relacion con las empresas, por HQL.
 */
public class SegmentoDaoImpl extends Dao implements ISegmentoDao {

	@Override
	public ShvParamSegmento buscarSegmento(String idSegmento) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamSegmento where idSegmento = ?");
		qp.addParametro(idSegmento);
		List<ShvParamSegmento> lista = buscarUsandoQueryConParametros(qp);
		// Null when no segment matches; otherwise the first row returned.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvParamSegmentoEmpresa> listarSegmentoPorIdEmpresa(String idEmpresa) throws PersistenciaExcepcion {
		// Filters on the linked company's id and sorts by the linked segment's description, so the
		// links come back ordered by segment description.
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvParamSegmentoEmpresa where empresa.idEmpresa = ? order by segmento.descripcion");
		qp.addParametro(idEmpresa);
		return buscarUsandoQueryConParametros(qp);
	}
}
