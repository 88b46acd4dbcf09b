package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;

import java.util.List;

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

	/** Relaciona un documento adjunto con el cobro, con su motivo. */
	@Modifying
	@Query(value = "INSERT INTO SHV_COB_ED_COBRO_ADJUNTO (ID_COBRO, ID_ADJUNTO, MOTIVO_ADJUNTO) VALUES (?1, ?2, ?3)", nativeQuery = true)
	int insertarAdjunto(Long idCobro, Long idAdjunto, String motivoAdjunto);

	/** Documentos adjuntos del cobro con el motivo indicado. */
	@Query(value = "SELECT D.* FROM SHV_DOC_DOCUMENTO_ADJUNTO D JOIN SHV_COB_ED_COBRO_ADJUNTO A ON A.ID_ADJUNTO = D.ID_ADJUNTO WHERE A.ID_COBRO = ?1 AND A.MOTIVO_ADJUNTO = ?2", nativeQuery = true)
	List<ShvDocDocumentoAdjunto> listarAdjuntosDelCobro(Long idCobro, String motivoAdjunto);
}
