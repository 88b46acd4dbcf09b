package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrganismo;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla de Organismos.   
 */
public interface IOrganismoDao {
	
	/**
	 * Obtiene un objeto organismo a partir de un código.
	 * @param codigoOrganismo el código del organismo.
	 * @return El organismo.
	 * @throws PersistenciaExcepcion
	 */
	ShvParamOrganismo buscarOrganismo(String codigoOrganismo) throws PersistenciaExcepcion;

	/**
	 * Obtiene una lista de Organismos.
	 * @return La lista de organismos.
	 * @throws PersistenciaExcepcion
	 */
	List<ShvParamOrganismo> listarOrganismos() throws PersistenciaExcepcion;	
	
	/**
	 * Obtiene un organismo a partir de una descripcion alternativa.
	 * @param descripcion la descripcion alternativa.
	 * @return El organismo.
	 * @throws PersistenciaExcepcion
	 */
	ShvParamOrganismo buscarDescripcionAlternativa(String descripcion) throws PersistenciaExcepcion;
}
