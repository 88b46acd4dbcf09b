package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;

/**
 * Repositorio de ShvCobCobro.
 */
public interface CobroRepositorio extends RepositorioBase<ShvCobCobro, Long> {

	/** Borra el cobro con ese id. */
	default void delete(Long idCobro) {
		deleteById(idCobro);
	}
}
