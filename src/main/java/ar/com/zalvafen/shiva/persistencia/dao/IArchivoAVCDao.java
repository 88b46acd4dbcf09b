package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;

/**
 * Acceso a los archivos AVC procesados.
 */
public interface IArchivoAVCDao {

	/** Archivo procesado con ese nombre; null si no existe. */
	ShvAvcArchivoAvc buscarArchivoAvcPorNombreArchivo(String nombreArchivo) throws PersistenciaExcepcion;

	ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws PersistenciaExcepcion;
}
