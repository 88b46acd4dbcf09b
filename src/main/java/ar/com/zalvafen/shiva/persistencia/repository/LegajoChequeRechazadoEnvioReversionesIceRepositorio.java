/*
 * Saves and loads ShvLgjEnvioReversionesIce records by Long id through the standard JpaRepository
 * methods, with no extra queries.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoEnvioReversionesIceRepositorio extends JpaRepository<ShvLgjEnvioReversionesIce, Long> {

}
