package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;

/**
 * Repositorio de ShvCobCobroSimple.
 */
public interface CobroSimpleRepositorio extends RepositorioBase<ShvCobCobroSimple, Long> {
}
