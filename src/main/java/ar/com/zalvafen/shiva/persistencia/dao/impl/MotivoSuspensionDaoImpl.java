/*
 * Reads suspension-reason parameters through HQL with the inherited
 * buscarUsandoQueryConParametros, either one by id or all of them. Any Throwable is wrapped in
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivosSuspensionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;

import java.util.List;

public class MotivoSuspensionDaoImpl extends Dao implements
		IMotivosSuspensionDao {

	@Override
	public ShvParamMotivoSuspension buscarMotivoSuspensionPorID(String idMotivo) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoSuspension where idMotivoSuspension=?");	//CampoMagico	
			// The id is bound as the String it arrives as.
			qp.addParametro(idMotivo);
			List<ShvParamMotivoSuspension> list = buscarUsandoQueryConParametros(qp);
			
			// When no row matches, null is returned instead of an exception, so callers must check
			// for it. If several rows match, the first is returned.
			if(!Validaciones.isCollectionNotEmpty(list)){
				return null;
			}
			
			return list.get(0);	
		}catch(Throwable e){
			// Catching Throwable means errors are wrapped as well as exceptions.
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvParamMotivoSuspension> buscarMotivoSuspensiones()throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamMotivoSuspension");	//CampoMagico	
			List<ShvParamMotivoSuspension> list = buscarUsandoQueryConParametros(qp);
			return list;	
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	
}
