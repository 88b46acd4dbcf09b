package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;

import java.util.List;

/**
* Interface del DAO de negocio para listar las provincias 
* 
*/
public interface IProvinciaDao {
	List<ShvParamProvincia> listarProvincias()throws PersistenciaExcepcion;
	/**
	 * Returns the province of the given String id.
	 */
	ShvParamProvincia buscarProvinciaPorId(String id)throws PersistenciaExcepcion;
}
