/*
 * Declares queries over ShvParamRespWfTarea records, each driven by a PerfilFiltro: one returns a
 * filtered listing and the other resolves a single TipoPerfilEnum for imputation.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamRespWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.PerfilFiltro;

import java.util.List;

public interface IParamRespWfTareaDao {
	public List<ShvParamRespWfTarea> consultarPerfiles(PerfilFiltro perfilFiltro)throws PersistenciaExcepcion;
	
	/**
	 * Returns one profile type rather than records, and takes the same PerfilFiltro type as
	 * consultarPerfiles even though its parameter is named cobroFiltro.
	 */
	public TipoPerfilEnum responsableImputacion(PerfilFiltro cobroFiltro) throws PersistenciaExcepcion;
	
	
}
