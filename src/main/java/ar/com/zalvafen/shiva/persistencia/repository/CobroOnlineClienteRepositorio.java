/*
 * Repository for ShvCobEdCliente, keyed by ShvCobEdClientePk, whose queries reach the cobro
 * through pk.cobro. They list or bulk-delete the clients of a cobro, found either by the cobro id
 * or by its operation id, and can narrow the search to one legacy client id; the last query
 * instead joins through the descobro table on the operation id.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdClientePk;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvCobEdCliente.
 */
public interface CobroOnlineClienteRepositorio extends RepositorioBase<ShvCobEdCliente, ShvCobEdClientePk> {

	/**
	 * Bulk JPQL delete that returns the number of rows removed; it applies no JPA cascades and
	 * does not update client entities already loaded in the persistence context.
	 */
	@Modifying
	@Query("DELETE FROM ShvCobEdCliente where pk.cobro.idCobro = ?1")
	int borrarClientesDelCobro(Long idCobro);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idCobro = ?1")
	List<ShvCobEdCliente> listarClientesPorIdCobro(Long idCobro);

	/**
	 * Same filter as the query above, but it matches on the cobro's idOperacion instead of its
	 * idCobro.
	 */
	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idOperacion = ?1")
	List<ShvCobEdCliente> listarClientesPorIdOperacionCobro(Long idOperacion);

	/**
	 * Single-result query: Spring Data returns null when no row matches and throws when more than
	 * one does.
	 */
	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idCobro = ?1 and c.idClienteLegado = ?2")
	ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long idCobro, Long idClienteLegado);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idOperacion = ?1 and c.idClienteLegado = ?2")
	ShvCobEdCliente buscarClientePorIdOperacionCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado);

	/** Cliente del cobro que revierte el descobro de la operacion indicada. */
	@Query(value = "SELECT cli.* FROM SHV_COB_ED_CLIENTE cli JOIN SHV_COB_DESCOBRO d ON d.ID_COBRO = cli.ID_COBRO WHERE d.ID_OPERACION = ?1 AND cli.ID_CLIENTE_LEGADO = ?2", nativeQuery = true)
	ShvCobEdCliente buscarClientePorIdOperacionDesCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado);
}
