package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTruncaFiltro;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla de operaciones truncas.   
 */
public interface IOperacionTruncaDao {
	
	/**
	 * Busca las operaciones truncas de acuerdo a los parámetros cargados en el filtro.
	 * @param operacionTruncaFiltro el filtro a validar.
	 * @return La lista de operaciones truncas.
	 * @throws PersistenciaExcepcion
	 */
	List<ShvCobCobro> buscarOperacionesTruncas(OperacionTruncaFiltro operacionTruncaFiltro) throws PersistenciaExcepcion;
	
}
