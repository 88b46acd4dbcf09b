package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTagetikFiltro;

import java.util.List;
import java.util.Map;

/**
 * Results are untyped: each invoice is a Map of String keys to Object values, so callers must
 * cast.
 */
public interface IOperacionTagetikDao {
	
	/**Metodo que busca las facturas en Tagetik
	 * @param operacionTagetikFiltro
	 * @return las facturas encontradas en tagetik
	 */
	public List<Map<String, Object>> obtenerFacturasTagetik( OperacionTagetikFiltro operacionTagetikFiltro )throws PersistenciaExcepcion;

}
