package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTransaccionesProceso;

/**
 * Interface para la clase que accede a los datos de la tabla que administra el procesamiento automático de transacciones.   
 */
public interface IProcesoTransaccionesDao
{
	/**
	 * Obtiene la información de un proceso automático de transacciones a partir de su nombre.
	 * @param nombreProceso el nombre del proceso de transacciones.
	 * @return El modelo de datos del proceso de transacciones.
	 * @throws PersistenciaExcepcion
	 */
	ShvTransaccionesProceso buscarPorNombreDeProceso(String nombreProceso) throws PersistenciaExcepcion;
}
