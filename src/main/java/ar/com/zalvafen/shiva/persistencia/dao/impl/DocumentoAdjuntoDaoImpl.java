/*
 * Manages attached documents. It saves and looks up ShvDocDocumentoAdjunto rows, lists the
 * documents linked to an AVC record through the ShvAvcRegistroAdjunto entity, and removes a
 * document together with its link. It also pages through ShvDocDocumentoAdjuntoAux and
 * ShvDocDocumentoAdjuntoBck rows ordered by idValorAdjunto. Saves flush immediately. Lookups by id
 * run HQL and return the first row or null. Removal deletes and flushes the link row before
 * deleting the document.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoAux;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoBck;
import ar.com.zalvafen.shiva.persistencia.repository.DocumentoAdjuntoAuxRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DocumentoAdjuntoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.RegistroAVCAdjuntoRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class DocumentoAdjuntoDaoImpl extends Dao implements IDocumentoAdjuntoDao {

	@Autowired
	DocumentoAdjuntoRepositorio documentoAdjuntoRepositorio;
	
	@Autowired
	DocumentoAdjuntoAuxRepositorio documentoAdjuntoAuxRepositorio;
	
	@Autowired
	RegistroAVCAdjuntoRepositorio registroAVCAdjuntoRepositorio;
	
	@Override
	public ShvDocDocumentoAdjunto crear(ShvDocDocumentoAdjunto documentoAdjunto)
			throws PersistenciaExcepcion {
		try {
			// save may return a different managed instance, and that returned instance is what the
			// caller gets back.
			ShvDocDocumentoAdjunto archivoAVCBD =(ShvDocDocumentoAdjunto) documentoAdjuntoRepositorio.save(documentoAdjunto);
			documentoAdjuntoRepositorio.flush();
			return archivoAVCBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvDocDocumentoAdjunto buscarDocumentoAdjunto(
			Long idDocumentoAdjunto) throws PersistenciaExcepcion {
		try {
			// Looks up by idValorAdjunto through HQL. An empty result gives null; if several rows
			// match, only the first is returned.
			String query = "select doc from ShvDocDocumentoAdjunto as doc where doc.idValorAdjunto=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idDocumentoAdjunto);
			List<ShvDocDocumentoAdjunto> lista = buscarUsandoQueryConParametros(qp);
			if(! Validaciones.isCollectionNotEmpty(lista)){
				return null;
			}
			return lista.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvDocDocumentoAdjunto> listarDocumentosAdjuntosPorIdTransferencia(
			Long idTransferencia) throws PersistenciaExcepcion {
		try {
			// Starts from the link entity and joins through its composite key to both the AVC
			// record and the document. It selects the documents of the record whose idRegistroAvc
			// equals the given id. With no links the result is an empty list, not null.
			String query = "select doc from ShvAvcRegistroAdjunto as regdoc " +
				"join regdoc.shvAvcRegistroAdjuntoPk.registroAvc as reg " +
				"join regdoc.shvAvcRegistroAdjuntoPk.documentoAdjunto as doc " +
				"where reg.idRegistroAvc=?";
			
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idTransferencia);
			List<ShvDocDocumentoAdjunto> lista = buscarUsandoQueryConParametros(qp);

			return lista;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	
	@Override
	public void eliminarDocumentoAdjuntoARegistroAvcTransaccion(ShvDocDocumentoAdjunto documentoAdjunto) throws PersistenciaExcepcion {
			// Finds the link rows that point at this document. If there are none, nothing is
			// deleted, not even the document itself.
			String query = "select regdoc from ShvAvcRegistroAdjunto as regdoc " +
				"join regdoc.shvAvcRegistroAdjuntoPk.documentoAdjunto as doc " +
				"where doc.idValorAdjunto=?";
			
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(documentoAdjunto.getIdValorAdjunto());
			List<ShvAvcRegistroAdjunto> lista = buscarUsandoQueryConParametros(qp);
			if(Validaciones.isCollectionNotEmpty(lista)){
				// Only the first link found is removed.
				ShvAvcRegistroAdjunto regAdjunto = lista.get(0);
				// The link is deleted and flushed before the document, so its delete reaches the
				// database first.
				registroAVCAdjuntoRepositorio.delete(regAdjunto);
				registroAVCAdjuntoRepositorio.flush();
				documentoAdjuntoRepositorio.delete(documentoAdjunto);
				documentoAdjuntoRepositorio.flush();
			}
	     
			

	}

	
	@SuppressWarnings("unchecked")
	@Override
	public List<ShvDocDocumentoAdjuntoAux> listarDocsAdjuntos(int pagina,
			int cantXPagina) throws PersistenciaExcepcion {
		// Pages start at 1, and the offset is (pagina-1)*cantXPagina. For example, pagina 3 with
		// 50 per page skips 100 rows and returns rows 101 to 150. A pagina below 1 or a page size
		// of zero or less is rejected before any query runs.
		if(pagina<1 || cantXPagina<=0){
			throw new PersistenciaExcepcion("Argumentos no válidos");
		}else{
			String query = "from ShvDocDocumentoAdjuntoAux order by idValorAdjunto";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			return (List<ShvDocDocumentoAdjuntoAux>) buscarUsandoQueryConParametros(qp, ((pagina-1)*cantXPagina), cantXPagina);

		}
	}

	@Override
	public ShvDocDocumentoAdjuntoAux guardar(
			ShvDocDocumentoAdjuntoAux documentoAdjunto)
			throws PersistenciaExcepcion {
		try {
			// The parameter is replaced by the instance that save returns, and that instance is
			// what gets returned.
			documentoAdjunto=documentoAdjuntoAuxRepositorio.save(documentoAdjunto);
			documentoAdjuntoAuxRepositorio.flush();
			return documentoAdjunto;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ShvDocDocumentoAdjuntoBck> listarDocsAdjuntosBck(int pagina,
			int cantXPagina) throws PersistenciaExcepcion {
		// Same paging rule and offset arithmetic as listarDocsAdjuntos, applied to the
		// ShvDocDocumentoAdjuntoBck rows.
		if(pagina<1 || cantXPagina<=0){
			throw new PersistenciaExcepcion("Argumentos no válidos");
		}else{
			String query = "from ShvDocDocumentoAdjuntoBck order by idValorAdjunto";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			return (List<ShvDocDocumentoAdjuntoBck>) buscarUsandoQueryConParametros(qp, ((pagina-1)*cantXPagina), cantXPagina);

		}
	}

	@Override
	public ShvDocDocumentoAdjuntoAux buscarDocumentoAdjuntoAux(
			Long idDocumentoAdjunto) throws PersistenciaExcepcion {
		try {
			// Same single-row lookup as buscarDocumentoAdjunto, on ShvDocDocumentoAdjuntoAux. It
			// returns null when there is no match and the first row when several match.
			String query = "select doc from ShvDocDocumentoAdjuntoAux as doc where doc.idValorAdjunto=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idDocumentoAdjunto);
			List<ShvDocDocumentoAdjuntoAux> lista = buscarUsandoQueryConParametros(qp);
			if(! Validaciones.isCollectionNotEmpty(lista)){
				return null;
			}
			return lista.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

}
