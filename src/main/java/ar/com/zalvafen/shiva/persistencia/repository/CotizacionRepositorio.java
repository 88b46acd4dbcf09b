package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;

/**
 * Repositorio de ShvParamCotizacion.
 */
public interface CotizacionRepositorio extends RepositorioBase<ShvParamCotizacion, Long> {
}
