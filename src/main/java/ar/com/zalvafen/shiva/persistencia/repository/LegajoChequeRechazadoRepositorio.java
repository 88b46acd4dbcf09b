/*
 * JpaRepository for ShvLgjLegajoChequeRechazado entities keyed by Long; lookups and saves use the
 * inherited methods.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoRepositorio extends JpaRepository<ShvLgjLegajoChequeRechazado, Long> {

}
