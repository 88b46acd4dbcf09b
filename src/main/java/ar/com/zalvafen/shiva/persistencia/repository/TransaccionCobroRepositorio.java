package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

/**
 * Repositorio de ShvCobTransaccion.
 */
public interface TransaccionCobroRepositorio extends RepositorioBase<ShvCobTransaccion, Integer> {
}
