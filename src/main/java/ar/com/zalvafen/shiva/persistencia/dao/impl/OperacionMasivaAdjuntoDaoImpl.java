/*
 * Stores links between mass operations and attached documents, and lists the documents of one
 * operation. Saving goes through guardar, while listing delegates to an injected repository and
 * unwraps each link to its document.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionMasivaAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaAdjunto;
import ar.com.zalvafen.shiva.persistencia.repository.OperacionMasivaAdjuntoRepositorio;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Comprobantes adjuntos de las operaciones masivas.
 */
public class OperacionMasivaAdjuntoDaoImpl extends Dao implements IOperacionMasivaAdjuntoDao {

	/**
	 * Repository that answers the lookup by operation id; buscarComprobantesxIdOperacionMasiva
	 * depends on it being injected.
	 */
	@Autowired
	OperacionMasivaAdjuntoRepositorio operacionMasivaAdjuntoRepositorio;

	@Override
	public ShvMasOperacionMasivaAdjunto crear(ShvMasOperacionMasivaAdjunto operacionMasivaAdjunto) throws PersistenciaExcepcion {
		return guardar(operacionMasivaAdjunto);
	}

	@Override
	public List<ShvDocDocumentoAdjunto> buscarComprobantesxIdOperacionMasiva(Long idOperacionMasiva) throws PersistenciaExcepcion {
		try {
			List<ShvDocDocumentoAdjunto> lista = new ArrayList<ShvDocDocumentoAdjunto>();
			// Each link carries its document inside its composite key, so the documents come back
			// in the order the repository returns the links.
			for (ShvMasOperacionMasivaAdjunto adjunto : operacionMasivaAdjuntoRepositorio.buscarComprobantesxIdOperacionMasiva(idOperacionMasiva)) {
				lista.add(adjunto.getOperacionMasivaAdjuntoPk().getArchivoAdjunto());
			}
			return lista;
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
}
