/*
 * Repository for ShvCobDescobroCodigoOperacionExternaSimplificado that adds one JPQL lookup of the
 * rows that belong to a descobro.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroCodigoOperacionExternaSimplificado;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobDescobroCodigoOperacionExternaSimplificado.
 */
public interface DescobroCodigoOperacionExternaSimplificadoRepositorio extends RepositorioBase<ShvCobDescobroCodigoOperacionExternaSimplificado, Long> {

	/**
	 * Matches on the entity's own idDescobro field and returns an empty list when the descobro has
	 * no rows.
	 */
	@Query("FROM ShvCobDescobroCodigoOperacionExternaSimplificado where idDescobro = ?1")
	List<ShvCobDescobroCodigoOperacionExternaSimplificado> listarPorIdDescobro(Long idDescobro);
}
