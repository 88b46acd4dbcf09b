package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDetalleAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaImporteTransaccionesAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobAplicacionManualBatchDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla ShvCobAplicacionManualBatchDetalle.   
 */
public interface IProcesarEntradaDetalleAplicacionesManualesDao {
	
	/**
     * Obtiene una lista de registros con el formato de la tabla de entrada.
     * 
     * @param idArcArchivo id del archivo de entrada
     * @param tipoOperacion tipo de la operacion
     * @return La lista de resultados
     * @throws PersistenciaExcepcion 
     */
	public List<ResultadoBusquedaDetalleAplicacionManual> obtenerDatosRegistro(Long idArcArchivo, TipoOperacionEnum tipoOperacion) throws PersistenciaExcepcion;
		
	/**
	 * Obtiene una lista de objetos de tipo de ShvCobAplicacionManualBatchDetalle.
	 * @param codigos
	 * @param tipoLote
	 * @return La lista de detalles
	 */
	public List<ShvCobAplicacionManualBatchDetalle> obtenerListaShvCobAplicacionManualBatchDetalle(List<String> codigos, TipoOperacionEnum tipoLote) throws PersistenciaExcepcion;
	
	/**
	 * Inserta un archivo de entrada.
	 * @return ShvArcArchivo con la información insertada.
	 */
	public ShvArcArchivo insertarArcArchivo(ShvArcArchivo arcArchivo) throws PersistenciaExcepcion;
	
	/**Busca el archivo de entrada a partir del nombre del archivo
	 * @param nombreArchivo
	 * @return El archivo de entrada
	 */
	public ShvArcArchivo buscarArchivoEntradaPorNombreArchivo(String nombreArchivo) throws PersistenciaExcepcion;
	
	/**
	 * Actualiza un detalle de la aplicación manual.
	 * @param shvCobAplicacionManualBatchDetalle el detalle de la aplicación manual.
	 * @return El detalle de la aplicación manual.
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobAplicacionManualBatchDetalle actualizarShvCobAplicacionManualBatchDetalle(ShvCobAplicacionManualBatchDetalle shvCobAplicacionManualBatchDetalle) throws PersistenciaExcepcion ;
	
	/**
	 * Obtiene una lista de resultados para un lote de aplicación manual.
	 * @param idArcArchivo la información de id del archivo a procesar.
	 * @return La lista de resultados de la aplicación manual.
	 * @throws PersistenciaExcepcion
	 */
	List<ResultadoBusquedaImporteTransaccionesAplicacionManual> obtenerImporteTransaccionesAplicacionManual(Long idArcArchivo) throws PersistenciaExcepcion;

	
	/**
	 * Insertar un ShvCobEdCodigoOperacionExternaSimplificado.
	 * @param codigoOperacionExterna
	 * @return El objeto ShvCobEdCodigoOperacionExternaSimplificado.
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobEdCodigoOperacionExternaSimplificado guardarShvCobEdCodigoOperacionExternaSimplificado(ShvCobEdCodigoOperacionExternaSimplificado codigoOperacionExterna) throws PersistenciaExcepcion;
	
	/**
	 * Insertar un ShvCobDescobroCodigoOperacionExternaSimplificado.
	 * @param codigoOperacionExterna
	 * @return El objeto ShvCobDescobroCodigoOperacionExternaSimplificado.
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobDescobroCodigoOperacionExternaSimplificado guardarShvCobDescobroCodigoOperacionExternaSimplificado(ShvCobDescobroCodigoOperacionExternaSimplificado codigoOperacionExterna) throws PersistenciaExcepcion;
	
}
