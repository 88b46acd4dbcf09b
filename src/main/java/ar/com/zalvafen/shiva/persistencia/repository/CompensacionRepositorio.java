package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;

/**
 * Repositorio de ShvTalCompensacion.
 */
public interface CompensacionRepositorio extends RepositorioBase<ShvTalCompensacion, Integer> {
}
