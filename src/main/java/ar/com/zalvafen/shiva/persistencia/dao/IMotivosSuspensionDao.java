package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;

import java.util.List;

/**
 * Read access to suspension motives: the full list, or one entry looked up by an id passed as a
 * String.
 */
public interface IMotivosSuspensionDao {
	
	/**
	 * Lista todas las suspensiones existentes
	 * @return motivoSuspensiones
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvParamMotivoSuspension> buscarMotivoSuspensiones()
			throws PersistenciaExcepcion;
	/**
	 * Busca motivo suspension por id.
	 * @param id
	 * @return motivoSuspension
	 * @throws PersistenciaExcepcion
	 */
	public ShvParamMotivoSuspension buscarMotivoSuspensionPorID(String id)
			throws PersistenciaExcepcion;

}
