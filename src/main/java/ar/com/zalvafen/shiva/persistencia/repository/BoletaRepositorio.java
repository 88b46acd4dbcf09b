package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;

/**
 * Repositorio de ShvBolBoleta.
 */
public interface BoletaRepositorio extends RepositorioBase<ShvBolBoleta, Long> {
}
