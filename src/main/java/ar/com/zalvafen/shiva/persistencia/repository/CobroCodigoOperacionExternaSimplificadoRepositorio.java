/*
 * Repository for ShvCobEdCodigoOperacionExternaSimplificado that adds to RepositorioBase one JPQL
 * lookup by the owning cobro id.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCodigoOperacionExternaSimplificado;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobEdCodigoOperacionExternaSimplificado.
 */
public interface CobroCodigoOperacionExternaSimplificadoRepositorio extends RepositorioBase<ShvCobEdCodigoOperacionExternaSimplificado, Long> {

	/**
	 * Returns every row whose idCobro equals the argument, in no set order, or an empty list when
	 * none match.
	 */
	@Query("FROM ShvCobEdCodigoOperacionExternaSimplificado where idCobro = ?1")
	List<ShvCobEdCodigoOperacionExternaSimplificado> listarPorIdCobro(Long idCobro);
}
