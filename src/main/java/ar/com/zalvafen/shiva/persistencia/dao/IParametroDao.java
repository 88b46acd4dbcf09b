package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;

import org.hibernate.stat.Statistics;

/**
 * Interface del servicio de ShvParametros.   
 */
public interface IParametroDao {
	/**
	 * Obtiene un parametro a partir de su clave en formato texto.
	 * @param clave
	 * @return valor
	 * @throws PersistenciaExcepcion
	 */
	public String getValorTexto(String clave) throws PersistenciaExcepcion;
	
	/**
	 * Obtiene un parametro a partir de su clave en formato numerico.
	 * @param clave
	 * @return valor
	 * @throws PersistenciaExcepcion
	 */
	public Long getValorNumerico(String clave) throws PersistenciaExcepcion;
	
	/**
	 * Exposes Hibernate Statistics, the session factory's counters for queries, caching and entity
	 * loads.
	 */
	public Statistics getEstadisticas() throws PersistenciaExcepcion;
	
	/**
	 * Writes a text value under the given key, the counterpart of getValorTexto.
	 */
	public void setValorTexto(String clave,String valor) throws PersistenciaExcepcion;
}
