package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjuntoAux;

/**
 * Repositorio de ShvDocDocumentoAdjuntoAux.
 */
public interface DocumentoAdjuntoAuxRepositorio extends RepositorioBase<ShvDocDocumentoAdjuntoAux, Long> {
}
