package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;

import java.util.Date;
import java.util.List;

/**
 * Calendar parameters are fetched only through one query, which uses a registration date as its
 * starting point.
 */
public interface IParametroCalendarioDao {
	
	/**
	 * Devuelve una lista de Parametros Calendario a partir de la fecha de registro.
	 * @param fechaRegistro
	 * @return lista de parametros calendario
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvParamCalendario> buscaParamtroCalendarioApartirDe(Date fechaRegistro) throws PersistenciaExcepcion;
	
}
