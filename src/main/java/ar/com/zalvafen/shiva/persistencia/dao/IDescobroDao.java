/*
 * Persistence contract for descobros and their related rows: adjuntos, related operations, related
 * documents and the workflow. Lookups take several keys (descobro id, transaction id, operation id
 * and cobro id), and some return simplified views instead of the full ShvCobDescobro. Each method
 * may throw PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroDocumentoRelacionado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroSimplificadoCodigoExternoOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import java.util.List;
import java.util.Set;

/**
 * Acceso a los descobros (reversiones de cobros).
 */
public interface IDescobroDao {

	ShvCobDescobro insertarDescobro(ShvCobDescobro descobro) throws PersistenciaExcepcion;

	ShvCobDescobroAdjunto insertarDocumentoAdjunto(ShvCobDescobroAdjunto registroAdjunto) throws PersistenciaExcepcion;

	ShvCobDescobro buscarDescobro(Long id) throws PersistenciaExcepcion;

	ShvCobDescobro modificar(ShvCobDescobro descobroModelo) throws PersistenciaExcepcion;

	/**
	 * Only ids come back; getting a full entity needs a further call such as buscarDescobro.
	 */
	List<Long> listarDescobrosPendientes() throws PersistenciaExcepcion;

	List<Long> listarDescobrosPendientesProcesarMIC() throws PersistenciaExcepcion;

	/**
	 * The transaction key is an Integer, unlike the Long ids used elsewhere in this interface.
	 */
	ShvCobDescobro buscarDescobroPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion;

	ShvCobDescobro buscarDescobroPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;

	List<ShvCobDescobroOperacionRelacionada> buscarOperacionRelacionadaDescobroPorIdOperacionCobro(Long idOperacionCobro) throws PersistenciaExcepcion;

	/**
	 * Rows come back as untyped Object[] arrays, so callers read the columns by position.
	 */
	List<Object[]> buscarCobrosParaSubdiario(Filtro subdiarioFiltro) throws PersistenciaExcepcion;

	List<ShvCobDescobro> buscarDescobrosSimulacionEnProceso() throws PersistenciaExcepcion;

	ShvCobDescobroOperacionRelacionada insertarOperacionRelacionada(ShvCobDescobroOperacionRelacionada registro) throws PersistenciaExcepcion;

	/**
	 * Takes a Set of related operations, whereas borrarDescobro below takes a single descobro.
	 */
	void borrarOperacionesRelacionadas(Set<ShvCobDescobroOperacionRelacionada> registrosABorrar) throws PersistenciaExcepcion;

	void borrarDescobro(ShvCobDescobro registrosABorrar) throws PersistenciaExcepcion;

	/**
	 * Simulation data, and imputation data below, for an operation come back as bean rows rather
	 * than entities.
	 */
	List<ResultadoBusquedaDatosSimulacion> buscarDatosSimulacion(Long idOperacion) throws PersistenciaExcepcion;

	List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion) throws PersistenciaExcepcion;

	List<ShvDocDocumentoAdjunto> buscarAdjuntosDelDescobroOnline(Long idDescobro) throws PersistenciaExcepcion;

	List<ShvCobDescobroDocumentoRelacionado> buscarDocumentosRelacionadosDescobro(Long idDescobro) throws PersistenciaExcepcion;

	/**
	 * The workflow is reached through the operation id, not the descobro id.
	 */
	ShvWfWorkflow buscarWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;

	/**
	 * Returns a list even though it takes a single adjunto id.
	 */
	List<ShvDocDocumentoAdjunto> buscarPorIdAdjuntoDescobrosOnline(Long idAdjunto) throws PersistenciaExcepcion;

	void eliminarDocumentoAdjuntoDelDescobro(ShvDocDocumentoAdjunto documentoAdjunto) throws PersistenciaExcepcion;

	ShvCobDescobro buscarDescobroPorIdCobro(Long idCobro) throws PersistenciaExcepcion;

	/**
	 * Returns only the descobro id for a cobro operation, not the entity.
	 */
	Long buscarIdDescobroPorIdOperacionCobro(Long idOperacion) throws PersistenciaExcepcion;

	ShvCobDescobroSimplificadoCodigoExternoOperacion buscarDescobroSimplificadoCodigoExternoOperacion( Long idOperacion) throws PersistenciaExcepcion;

	/**
	 * A second simplified view by operation id, one without the workflow, next to the
	 * external-code view above.
	 */
	ShvCobDescobroSimpleSinWorkflow buscarDescobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion;
}
