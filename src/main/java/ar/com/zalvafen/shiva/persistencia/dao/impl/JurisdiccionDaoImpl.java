package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IJurisdiccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamJurisdiccion;

import java.util.List;

/**
 * Clase de acceso a datos para buscar y listar Jurisdicciones 
 * 
 *
 */
public class JurisdiccionDaoImpl extends Dao implements IJurisdiccionDao {

	
	/**
	 * Metodo que devuelve una lista con todas las provincias de la bd
	 */
	@Override
	public List<ShvParamJurisdiccion> listarProvincias() throws PersistenciaExcepcion {
		try{
			// Returns every jurisdiction row with no ordering. A Throwable of any kind is wrapped
			// in PersistenciaExcepcion.
			QueryParametrosUtil qp = new QueryParametrosUtil("from ShvParamJurisdiccion");	//CampoMagico	
			List<ShvParamJurisdiccion> listaProvincia = buscarUsandoQueryConParametros(qp);		
			return listaProvincia;
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Metodo que devuelve la jurisdiccion de la provincia indicada
	 */
	@Override
	public ShvParamJurisdiccion buscarJurisdiccionPorProvincia(String idProvincia)throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = new QueryParametrosUtil(
					"from ShvParamJurisdiccion where provincia=?");		//CampoMagico
			qp.addParametro(idProvincia);
			List<ShvParamJurisdiccion> listaProvincia = buscarUsandoQueryConParametros(qp);
			// With no match, get(0) throws IndexOutOfBoundsException, which is wrapped below. With
			// several matches, only the first is returned.
			return listaProvincia.get(0);
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}
	
}
