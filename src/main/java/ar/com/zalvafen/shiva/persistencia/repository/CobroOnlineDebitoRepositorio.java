/*
 * Repository for ShvCobEdDebito, keyed by ShvCobEdDebitoPk, that bulk-deletes the debits of a
 * cobro and lists the debits still waiting for validation.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebitoPk;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobEdDebito.
 */
public interface CobroOnlineDebitoRepositorio extends RepositorioBase<ShvCobEdDebito, ShvCobEdDebitoPk> {

	/**
	 * Bulk JPQL delete that returns the rows removed and bypasses cascades and the persistence
	 * context.
	 */
	@Modifying
	@Query("DELETE FROM ShvCobEdDebito where pk.cobro.idCobro = ?1")
	int borrarDebitosDelCobro(Long idCobro);

	/**
	 * The enum constant is named by its full class name inside the JPQL, so moving or renaming the
	 * enum breaks this query.
	 */
	@Query("FROM ShvCobEdDebito where resultadoValidacionEstado = ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum.PENDIENTE")
	List<ShvCobEdDebito> listarDebitosPendienteValidacion();
}
