package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvBolBoletaSimplificado;

/**
 * Repositorio de ShvBolBoletaSimplificado.
 */
public interface BoletaRepositorioSimplificado extends RepositorioBase<ShvBolBoletaSimplificado, Long> {
}
