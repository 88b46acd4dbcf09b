/*
 * Gives CRUD, paging and sorting over ShvLgjChequeRechazadoDetalleCobro entities with Long keys,
 * declaring no queries itself.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoDetCobroRepositorio extends JpaRepository<ShvLgjChequeRechazadoDetalleCobro, Long> {

}
