package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;

/**
 * Repositorio de ShvMasOperacionMasivaArchivo.
 */
public interface ArchivoOperacionMasivaRepositorio extends RepositorioBase<ShvMasOperacionMasivaArchivo, Long> {
}
