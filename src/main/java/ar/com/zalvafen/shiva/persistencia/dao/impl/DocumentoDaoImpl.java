/*
 * Persists document entities and reads pending simplified documents. The two write methods save
 * through their Spring Data repositories and flush at once, so database errors surface inside the
 * try block and leave as PersistenciaExcepcion. listarPendientes instead builds a parameterized
 * query and runs it through the inherited Dao query helper.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDocumento;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDocumentoSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.DocumentoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DocumentoSimplificadoRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class DocumentoDaoImpl extends Dao implements IDocumentoDao {

	/**
	 * Repository for the full document entity, used only by insertarActualizar.
	 */
	@Autowired
	DocumentoRepositorio documentoRepositorio;
	
	/**
	 * Repository for the simplified document entity, used for writes only; listarPendientes reads
	 * through the Dao helper instead.
	 */
	@Autowired
	DocumentoSimplificadoRepositorio documentoSimplificadoRepositorio;

	
	@Override
	public ShvCobDocumento insertarActualizar(ShvCobDocumento documento)
			throws PersistenciaExcepcion {
		try {
			// Returns the instance save hands back rather than the argument, because a merge of an
			// existing entity can return a different managed copy. flush forces the SQL now, so
			// constraint failures are caught and wrapped here.
			ShvCobDocumento doc =  documentoRepositorio.save(documento);
			documentoRepositorio.flush();
			return doc;

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobDocumentoSimplificado insertarActualizarDocumentoSimplificado(
			ShvCobDocumentoSimplificado documento)
			throws PersistenciaExcepcion {
		try {
			// Same save-then-flush pattern as insertarActualizar, applied to the simplified
			// entity.
			ShvCobDocumentoSimplificado doc =  documentoSimplificadoRepositorio.save(documento);
			documentoSimplificadoRepositorio.flush();
			return doc;

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	

	@Override
	public List<ShvCobDocumentoSimplificado> listarPendientes(String estado,
			Filtro scardFiltro) throws PersistenciaExcepcion {
		try{		
			StringBuffer query = new StringBuffer();
			// Three placeholders, bound below in this order: state, the upper timestamp text and
			// its Oracle format mask. Rows come ordered by operation id, operation type and legacy
			// client id.
			query.append("from ShvCobDocumentoSimplificado where estado = ? and fechaCreacion <= TO_TIMESTAMP( ? , ? ) order by idOperacion,tipoOperacion,idClienteLegado ");
			QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
			qp.addParametro(new String(estado));
			// The end-of-day suffix makes the bound include the whole fechaHasta day: a filter
			// value in dd/mm/yyyy form becomes "dd/mm/yyyy 23:59:59", which the mask bound next
			// parses.
			qp.addParametro(new String(scardFiltro.getFechaHasta() +" 23:59:59" ));
			qp.addParametro(new String("dd/mm/yyyy hh24:mi:ss" ));
			List<ShvCobDocumentoSimplificado> list = buscarUsandoQueryConParametros(qp);
			
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}


}
