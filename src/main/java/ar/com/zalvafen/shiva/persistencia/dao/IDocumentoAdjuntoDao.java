/*
 * Contract for attached documents in three entity forms: ShvDocDocumentoAdjunto, an Aux variant
 * that can also be saved and looked up, and a Bck variant that is only listed. The Aux and Bck
 * listings are paged by a page number and a count per page.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoAux;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoBck;
import java.util.List;

/**
 * Acceso a los documentos adjuntos.
 */
public interface IDocumentoAdjuntoDao {

	ShvDocDocumentoAdjunto crear(ShvDocDocumentoAdjunto documentoAdjunto) throws PersistenciaExcepcion;

	ShvDocDocumentoAdjunto buscarDocumentoAdjunto( Long idDocumentoAdjunto) throws PersistenciaExcepcion;

	/**
	 * All adjuntos linked to one transfer id.
	 */
	List<ShvDocDocumentoAdjunto> listarDocumentosAdjuntosPorIdTransferencia( Long idTransferencia) throws PersistenciaExcepcion;

	void eliminarDocumentoAdjuntoARegistroAvcTransaccion(ShvDocDocumentoAdjunto documentoAdjunto) throws PersistenciaExcepcion;

	List<ShvDocDocumentoAdjuntoAux> listarDocsAdjuntos(int pagina, int cantXPagina) throws PersistenciaExcepcion;

	/**
	 * Saves only the Aux form; the main form is written through crear.
	 */
	ShvDocDocumentoAdjuntoAux guardar( ShvDocDocumentoAdjuntoAux documentoAdjunto) throws PersistenciaExcepcion;

	List<ShvDocDocumentoAdjuntoBck> listarDocsAdjuntosBck(int pagina, int cantXPagina) throws PersistenciaExcepcion;

	ShvDocDocumentoAdjuntoAux buscarDocumentoAdjuntoAux( Long idDocumentoAdjunto) throws PersistenciaExcepcion;
}
