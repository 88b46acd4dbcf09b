/*
 * JPA repository for ShvCobMedioPago whose key type is Integer, so every id argument is an
 * Integer.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MedioPagoRepositorio extends JpaRepository<ShvCobMedioPago, Integer> {

}
