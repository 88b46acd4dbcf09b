package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoLegajo;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla de Motivos de Legajo.   
 */
public interface IMotivoLegajoDao
{	
	/**Lista todos los motivos del legajo.
	 * 
	 * @return una lista de MotivosDeLegajo
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvParamMotivoLegajo> listarMotivosLegajos() throws PersistenciaExcepcion;
	
	/**
	 * Finds a single legajo motive for the given key, the one-entry counterpart of
	 * listarMotivosLegajos.
	 */
	public ShvParamMotivoLegajo buscarMotivoLegajo(String motivoLegajo) throws PersistenciaExcepcion;
}
