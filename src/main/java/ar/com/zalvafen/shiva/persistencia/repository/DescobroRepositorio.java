package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;

/**
 * Repositorio de ShvCobDescobro.
 */
public interface DescobroRepositorio extends RepositorioBase<ShvCobDescobro, Long> {
}
