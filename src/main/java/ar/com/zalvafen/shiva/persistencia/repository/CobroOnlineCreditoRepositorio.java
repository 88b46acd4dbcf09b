/*
 * Repository for ShvCobEdCredito, keyed by ShvCobEdCreditoPk, with one bulk delete of all credits
 * of a cobro.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCreditoPk;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobEdCredito.
 */
public interface CobroOnlineCreditoRepositorio extends RepositorioBase<ShvCobEdCredito, ShvCobEdCreditoPk> {

	/**
	 * Returns the rows removed; it applies no cascades and leaves loaded entities untouched in the
	 * persistence context.
	 */
	@Modifying
	@Query("DELETE FROM ShvCobEdCredito where pk.cobro.idCobro = ?1")
	int borrarCreditosDelCobro(Long idCobro);
}
