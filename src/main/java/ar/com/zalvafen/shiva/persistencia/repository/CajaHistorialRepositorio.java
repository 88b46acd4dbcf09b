package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCajCajaHistorial;

/**
 * Repositorio de ShvCajCajaHistorial.
 */
public interface CajaHistorialRepositorio extends RepositorioBase<ShvCajCajaHistorial, Long> {
}
