package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroSimplificadoCodigoExternoOperacion;

import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobDescobroSimplificadoCodigoExternoOperacion.
 */
public interface DescobroSimplificadoCodigoOperacionExternaRepositorio extends RepositorioBase<ShvCobDescobroSimplificadoCodigoExternoOperacion, Long> {

	/** Devuelve el descobro de la operacion, con sus codigos de operacion externa. */
	@Query("FROM ShvCobDescobroSimplificadoCodigoExternoOperacion where idOperacion = ?1")
	ShvCobDescobroSimplificadoCodigoExternoOperacion find(Long idOperacion);
}
