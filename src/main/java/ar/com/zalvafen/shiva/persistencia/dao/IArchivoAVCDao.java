package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;

import java.util.List;
import java.util.Map;

/**
 * Acceso a los archivos AVC procesados.
 */
public interface IArchivoAVCDao {

	/** Archivo procesado con ese nombre; null si no existe. */
	ShvAvcArchivoAvc buscarArchivoAvcPorNombreArchivo(String nombreArchivo) throws PersistenciaExcepcion;

	ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws PersistenciaExcepcion;

	ShvAvcArchivoAvc buscar(Long idArchivoAvc) throws PersistenciaExcepcion;

	/** Archivos procesados en el rango de fechas del filtro (dd/mm/yyyy), del mas nuevo al mas viejo. */
	List<ShvAvcArchivoAvc> listarArchivos(ArchivoAVCFiltro filtro) throws PersistenciaExcepcion;

	/** Cantidad de registros del archivo en cada estado de su workflow. */
	Map<Estado, Long> contarRegistrosPorEstado(Long idArchivoAvc) throws PersistenciaExcepcion;
}
