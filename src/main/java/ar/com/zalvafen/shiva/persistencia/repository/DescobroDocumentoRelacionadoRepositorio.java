/*
 * Repository for ShvCobDescobroDocumentoRelacionado with a lookup of the related documents of one
 * descobro.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroDocumentoRelacionado;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobDescobroDocumentoRelacionado.
 */
public interface DescobroDocumentoRelacionadoRepositorio extends RepositorioBase<ShvCobDescobroDocumentoRelacionado, Long> {

	/**
	 * Navigates the descobro association to its idDescobro; returns an empty list when nothing
	 * matches.
	 */
	@Query("FROM ShvCobDescobroDocumentoRelacionado where descobro.idDescobro = ?1")
	List<ShvCobDescobroDocumentoRelacionado> buscarDocumentosRelacionadosDescobro(Long idDescobro);
}
