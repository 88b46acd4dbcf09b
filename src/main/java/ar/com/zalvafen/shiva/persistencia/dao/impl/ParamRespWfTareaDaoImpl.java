/*
 * Reads workflow task responsibility parameters: either all rows for a task type, or the profile
 * responsible for a given company, source system and segment. Both methods build an HQL query,
 * bind the filter values positionally and run it through the inherited
 * buscarUsandoQueryConParametros. Failures are logged with Traza before being rewrapped.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParamRespWfTareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamRespWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.PerfilFiltro;

import java.util.List;

public class ParamRespWfTareaDaoImpl extends Dao implements IParamRespWfTareaDao {

	@Override
	public List<ShvParamRespWfTarea> consultarPerfiles(final PerfilFiltro filtro) throws PersistenciaExcepcion {
		try {

			StringBuilder query = new StringBuilder("from ShvParamRespWfTarea where tipoTarea=?");
			QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
			qp.addParametro(filtro.getTipoTarea());
			
			return buscarUsandoQueryConParametros(qp);
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public TipoPerfilEnum  responsableImputacion(final PerfilFiltro filtro) throws PersistenciaExcepcion {
		try {
			TipoPerfilEnum responsable = null;
			StringBuilder query = new StringBuilder("from ShvParamRespWfTarea where idSociedad=? and sistemaOrigen=? and idSegmento =?");
			QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
			// Parameters follow the placeholder order: company first, then system, then segment.
			qp.addParametro(filtro.getSociedad());
			qp.addParametro(filtro.getSistema());
			qp.addParametro(filtro.getSegmento());
			
			List<ShvParamRespWfTarea> lista = buscarUsandoQueryConParametros(qp);
			// With no matching row the result stays null. With several rows the first one returned
			// is used, and the query sets no order.
			if(!lista.isEmpty()){
				responsable = lista.get(0).getPerfil();
			}
			
			return responsable;
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());
			throw new PersistenciaExcepcion(e);
		}
		
	}

}
