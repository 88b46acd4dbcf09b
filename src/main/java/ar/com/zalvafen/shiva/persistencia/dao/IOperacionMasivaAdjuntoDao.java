package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaAdjunto;

import java.util.List;

/**
 * Interface del DAO de adjuntos de operación masiva
 * 
 */
public interface IOperacionMasivaAdjuntoDao
{
	/**
	 * Persiste un nuevo adjunto de operación masiva en la base de datos
	 * @param operacionMasivaAdjunto
	 * @return ShvMasOperacionMasivaAdjunto operacionMasivaAdjunto
	 * @throws PersistenciaExcepcion
	 */
	public ShvMasOperacionMasivaAdjunto crear(ShvMasOperacionMasivaAdjunto operacionMasivaAdjunto)throws PersistenciaExcepcion;
	
	/**
	 * Filtra una lista de operaciones masivas adjuntas segun el id seteado
	 * @param idOperacionMasiva
	 * @return List<ShvDocDocumentoAdjunto> listaDocumentos
	 * @throws PersistenciaExcepcion
	 */
	public List<ShvDocDocumentoAdjunto> buscarComprobantesxIdOperacionMasiva(Long idOperacionMasiva) throws PersistenciaExcepcion;
}
