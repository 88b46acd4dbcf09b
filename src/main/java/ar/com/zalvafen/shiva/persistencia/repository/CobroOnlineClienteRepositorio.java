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

	@Modifying
	@Query("DELETE FROM ShvCobEdCliente where pk.cobro.idCobro = ?1")
	int borrarClientesDelCobro(Long idCobro);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idCobro = ?1")
	List<ShvCobEdCliente> listarClientesPorIdCobro(Long idCobro);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idOperacion = ?1")
	List<ShvCobEdCliente> listarClientesPorIdOperacionCobro(Long idOperacion);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idCobro = ?1 and c.idClienteLegado = ?2")
	ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long idCobro, Long idClienteLegado);

	@Query("SELECT c FROM ShvCobEdCliente c where c.pk.cobro.idOperacion = ?1 and c.idClienteLegado = ?2")
	ShvCobEdCliente buscarClientePorIdOperacionCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado);

	/** Cliente del cobro que revierte el descobro de la operacion indicada. */
	@Query("SELECT c FROM ShvCobEdCliente c, ShvCobDescobro d where d.idOperacion = ?1 and c.pk.cobro.idCobro = d.idCobro and c.idClienteLegado = ?2")
	ShvCobEdCliente buscarClientePorIdOperacionDesCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado);
}
