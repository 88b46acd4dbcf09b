package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoCobroUsoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;

import java.util.List;

public class MotivoCobroDaoImpl extends Dao implements IMotivoCobroDao {

	/**
	 * Metodo que obtiene un motivo de cobro
	 * 
	 * @param idMotivoCobro Se utiliza como parametro de busqueda.
	 * @return El ShvParamMotivoCobro que se corresponde con la query.
	 */
	@Override
	public ShvParamMotivoCobro buscarMotivoCobro(String idMotivoCobro)throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoCobro where idMotivoCobro=?");	//CampoMagico
			// The id text is parsed to Integer. Null or non-numeric text throws
			// NumberFormatException, which is wrapped below.
			qp.addParametro(new Integer(idMotivoCobro));
			List<ShvParamMotivoCobro> list = buscarUsandoQueryConParametros(qp);
			// With no match, get(0) throws and is wrapped as PersistenciaExcepcion, unlike
			// buscarMotivoSuspensionPorID, which returns null.
			return list.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Metodo que lista los motivos de Cobros por uso
	 * 
	 * @param uso
	 *            Es el uso que se aplica
	 * @return Es la lista de ShvParamMotivoCobro
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public List<ShvParamMotivoCobro> listarMotivosCobrosPorUso(MotivoCobroUsoEnum uso) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoCobro where uso=?");	//CampoMagico
			// The enum is bound directly as the query parameter.
			qp.addParametro(uso);
			List<ShvParamMotivoCobro> list = buscarUsandoQueryConParametros(qp);
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

}
