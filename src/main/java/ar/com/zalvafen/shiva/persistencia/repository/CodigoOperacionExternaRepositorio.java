package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroCodigoOperacionExterna;

/**
 * Repositorio de ShvCobDescobroCodigoOperacionExterna.
 */
public interface CodigoOperacionExternaRepositorio extends RepositorioBase<ShvCobDescobroCodigoOperacionExterna, Long> {
}
