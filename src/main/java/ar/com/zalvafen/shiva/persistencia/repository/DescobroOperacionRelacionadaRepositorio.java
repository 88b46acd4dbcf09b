package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;

/**
 * Repositorio de ShvCobDescobroOperacionRelacionada.
 */
public interface DescobroOperacionRelacionadaRepositorio extends RepositorioBase<ShvCobDescobroOperacionRelacionada, Long> {
}
