package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalCompensacionSimplificado;

/**
 * Repositorio de ShvTalCompensacionSimplificado.
 */
public interface CompensacionRepositorioSimplificado extends RepositorioBase<ShvTalCompensacionSimplificado, Integer> {
}
