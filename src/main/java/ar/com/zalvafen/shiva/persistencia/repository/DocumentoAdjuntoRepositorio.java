package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;

/**
 * Repositorio de ShvDocDocumentoAdjunto.
 */
public interface DocumentoAdjuntoRepositorio extends RepositorioBase<ShvDocDocumentoAdjunto, Long> {
}
