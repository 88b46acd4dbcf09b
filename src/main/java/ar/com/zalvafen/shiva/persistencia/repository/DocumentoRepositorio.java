package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDocumento;

/**
 * Repositorio de ShvCobDocumento.
 */
public interface DocumentoRepositorio extends RepositorioBase<ShvCobDocumento, Long> {
}
