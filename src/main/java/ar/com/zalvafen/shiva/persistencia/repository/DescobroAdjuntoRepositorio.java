/*
 * Repository for ShvCobDescobroAdjunto, keyed by ShvCobDescobroAdjuntoPk, whose two queries list
 * the descobro–attachment links seen from either side of the composite key.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjuntoPk;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobDescobroAdjunto.
 */
public interface DescobroAdjuntoRepositorio extends RepositorioBase<ShvCobDescobroAdjunto, ShvCobDescobroAdjuntoPk> {

	/**
	 * Filters on pk.descobro.idDescobro and returns every attachment link of that descobro, or an
	 * empty list.
	 */
	@Query("SELECT a FROM ShvCobDescobroAdjunto a where a.pk.descobro.idDescobro = ?1")
	List<ShvCobDescobroAdjunto> buscarAdjuntosDescobrosOnline(Long idDescobro);

	/**
	 * Goes through pk.documentoAdjunto.idValorAdjunto, so the argument is the attachment id, not a
	 * descobro id.
	 */
	@Query("SELECT a FROM ShvCobDescobroAdjunto a where a.pk.documentoAdjunto.idValorAdjunto = ?1")
	List<ShvCobDescobroAdjunto> buscarPorIdAdjuntoDescobrosOnline(Long idAdjunto);
}
