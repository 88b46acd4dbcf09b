/*
 * Spring Data JPA access to the simplified ShvLgjChequeRechazadoDetalleDocumentoSimplificado
 * mapping by Long id; Spring generates the implementation at runtime.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;

import org.springframework.data.jpa.repository.JpaRepository;

public interface LegajoChequeRechazadoDetDocumentoSimplificadoRepositorio extends JpaRepository<ShvLgjChequeRechazadoDetalleDocumentoSimplificado, Long> {

}
