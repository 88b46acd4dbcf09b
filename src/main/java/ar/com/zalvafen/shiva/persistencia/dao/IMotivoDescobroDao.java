package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla de Motivos de Descobros.   
 */
public interface IMotivoDescobroDao
{	
	/**
	 * Obtiene un objeto motivo de Descobro a partir de un código.
	 * @param codigoMotivoDescobro el código del motivo.
	 * @return El motivo de descobro.
	 * @throws PersistenciaExcepcion
	 */
	ShvParamMotivoDescobro buscarMotivoDescobro(String codigoMotivoDescobro) throws PersistenciaExcepcion;
	
	/**
	 * Obtiene la lista de motivos utilizada en los de operaciones masivas de presentacion  .
	 * @param nombreUso indica el uso en operaciones masivas.
	 * @return La lista de motivos de descobro.
	 * @throws PersistenciaExcepcion
	 */
	List<ShvParamMotivoDescobro> listarMotivosDescobrosPorUsoOperacionMasiva (SiNoEnum nombreUso) throws PersistenciaExcepcion;	
}
