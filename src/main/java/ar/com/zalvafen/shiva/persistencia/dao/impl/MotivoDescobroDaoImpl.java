/*
 * Reads descobro reason parameters, either one by id, returning the first match or null, or a list
 * filtered by the usoOperacionMasiva flag and sorted by descripcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;

import java.util.List;

/**
 * Motivos de descobro, por HQL.
 */
public class MotivoDescobroDaoImpl extends Dao implements IMotivoDescobroDao {

	@Override
	public ShvParamMotivoDescobro buscarMotivoDescobro(String codigoMotivoDescobro) throws PersistenciaExcepcion {
		// The code is compared with idMotivoDescobro exactly as given; null comes back when
		// nothing matches.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoDescobro where idMotivoDescobro = ?");
		qp.addParametro(codigoMotivoDescobro);
		List<ShvParamMotivoDescobro> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvParamMotivoDescobro> listarMotivosDescobrosPorUsoOperacionMasiva(SiNoEnum uso) throws PersistenciaExcepcion {
		// The SiNoEnum value is bound directly as the flag to compare.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoDescobro where usoOperacionMasiva = ? order by descripcion");
		qp.addParametro(uso);
		return buscarUsandoQueryConParametros(qp);
	}
}
