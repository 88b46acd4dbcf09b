package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobTransaccionSimple;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Each lookup returns one entity, null when nothing matches, and throws when the criteria match
 * several rows. Ids are Integer, but idOperacion is a Long.
 */
public interface TransaccionSimpleCobroRepositorio extends JpaRepository<ShvCobTransaccionSimple, Integer> {
	
	/**
	 * Obtiene una transaccion de cobro simple, por id de transaccion.
	 * @param transaccion id de la transaccion.
	 * @return Transaccion simple encontrada segun el idTransaccion.
	 */
	@Query("FROM ShvCobTransaccionSimple where idTransaccion = ?1")
	ShvCobTransaccionSimple buscarTransaccionCobroPorTransaccion(Integer transaccion);
	
	/**
	 * Obtiene una transaccion de cobro simple, por id de operacion y el numero de la transaccion.
	 * @param idOperacion id operacion de la transaccion.
	 * @param numTransaccion numero de la transaccion.
	 * @return Una transaccion simple, en base a un idOperacion y numeroTransaccion.
	 */
	@Query("FROM ShvCobTransaccionSimple where idOperacion = ?1 and numeroTransaccion = ?2")
	ShvCobTransaccionSimple buscarTransaccionCobroPorOperacionyNumero(Long idOperacion, Integer numTransaccion);
	
	/**
	 * Obtiene una transaccion de cobro simple, por id operacion y id transaccion
	 * @param idOperacion id de la operacion.
	 * @param transaccion id de la transaccion.
	 * @return Una transaccion simple, en base a un idOperacion e idTransaccion.
	 */
	@Query("FROM ShvCobTransaccionSimple where idOperacion = ?1 and idTransaccion = ?2 ")
	ShvCobTransaccionSimple buscarTransaccionCobroPorOperacionyTransaccion(Long idOperacion, Integer transaccion);

}
