/*
 * Persistence contract for mass-operation archive records of type ShvMasOperacionMasivaArchivo. It
 * covers creating, finding by id, name or mass operation, checking for duplicate names or
 * contents, and deleting, and every method reports failure as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;

import java.math.BigDecimal;

public interface IArchivoOperacionMasivaDao {
	
	public ShvMasOperacionMasivaArchivo crear(ShvMasOperacionMasivaArchivo aShvMasOperacionMasivaArchivo) throws PersistenciaExcepcion;

	public ShvMasOperacionMasivaArchivo buscarArchivoPorIdArchivo(Integer anIdArchivo)throws PersistenciaExcepcion;

	public ShvMasOperacionMasivaArchivo buscarArchivoAvcPorNombreArchivo(String aNombre)throws PersistenciaExcepcion;

	/**
	 * Returns an archive record rather than a boolean, and what it returns when there is no match
	 * is left to the implementation.
	 */
	public ShvMasOperacionMasivaArchivo validarDuplicidadNombre(String aNombre)throws PersistenciaExcepcion;

	/**
	 * Duplicate content is judged by archive type, operation count and total amount, not by the
	 * file's bytes.
	 */
	public ShvMasOperacionMasivaArchivo validarDuplicidadContenido( TipoArchivoOperacionMasivaEnum aTipoArchivo, int aTotalOperaciones, BigDecimal aTotalMonto )throws PersistenciaExcepcion;

	public String ultimaSecuenciaDuplicidadNombre(String aNombre)throws PersistenciaExcepcion;

	/**
	 * Takes the archive id as a String, whereas buscarArchivoPorIdArchivo takes an Integer.
	 */
	public ShvMasOperacionMasivaArchivo buscarListaComprobantesPorIdArchivo(String anIdArchivo) throws PersistenciaExcepcion;

	public ShvMasOperacionMasivaArchivo buscarArchivoPorIdOperacionMasiva(Long anIdOperacionMasiva)throws PersistenciaExcepcion;

	public void eliminar(ShvMasOperacionMasivaArchivo aShvMasOperacionMasivaArchivo) throws PersistenciaExcepcion;
	
}
