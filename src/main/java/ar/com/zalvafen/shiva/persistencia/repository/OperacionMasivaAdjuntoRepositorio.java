package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaAdjunto;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Attachments are matched through the operacionMasiva inside the composite key. The list has no
 * set order and is empty when the operation has no attachments.
 */
public interface OperacionMasivaAdjuntoRepositorio extends JpaRepository<ShvMasOperacionMasivaAdjunto, Long> {

	/**
	 * Metodo que retorna una lista de comprobantes recibiendo como parámetro el{@code idOperacionMasiva}
	 * 
	 * @param idOperacionMasiva id operacion masiva.
	 * @return Listado de comprobantes adjuntos por la operación masiva.
	 */
	@Query("FROM ShvMasOperacionMasivaAdjunto where operacionMasivaAdjuntoPk.operacionMasiva.idOperacionMasiva = ?1")
	List<ShvMasOperacionMasivaAdjunto> buscarComprobantesxIdOperacionMasiva(Long idOperacionMasiva);
}
