/*
 * Repository for ShvCobEdOtrosDebito, keyed by ShvCobEdOtrosDebitoPk, with one bulk delete by
 * cobro id.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebitoPk;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobEdOtrosDebito.
 */
public interface CobroOnlineOtrosDebitoRepositorio extends RepositorioBase<ShvCobEdOtrosDebito, ShvCobEdOtrosDebitoPk> {

	/**
	 * Returns the rows deleted, 0 when the cobro has none; it bypasses cascades and loaded
	 * entities.
	 */
	@Modifying
	@Query("DELETE FROM ShvCobEdOtrosDebito where pk.cobro.idCobro = ?1")
	int borrarOtrosDebitos(Long idCobro);
}
