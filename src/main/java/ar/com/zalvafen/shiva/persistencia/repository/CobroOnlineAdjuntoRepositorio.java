package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de los adjuntos de un cobro online (relacion cobro - documento adjunto).
 */
public interface CobroOnlineAdjuntoRepositorio extends RepositorioBase<ShvDocDocumentoAdjunto, Long> {

	/** Borra la relacion de los cobros con el documento adjunto indicado. */
	@Modifying
	@Query(value = "DELETE FROM SHV_COB_ED_COBRO_ADJUNTO WHERE ID_ADJUNTO = ?1", nativeQuery = true)
	int eliminarAdjuntoPorId(Long idAdjunto);
}
