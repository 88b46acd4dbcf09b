/*
 * Repository for ShvLgjNotificacionSimplificado that lists the notifications of a rejected-cheque
 * file and changes a notification's state. The update is a bulk JPQL statement, so entities
 * already loaded keep their old estado and fechaModificacion until they are read again.
 */
package ar.com.zalvafen.shiva.persistencia.repository;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoNotificacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjNotificacionSimplificado;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * Repositorio de ShvLgjNotificacionSimplificado.
 */
public interface LegajoChequeRechazadoNotificacionSimplificadoRepositorio extends RepositorioBase<ShvLgjNotificacionSimplificado, Long> {

	/**
	 * Sorted by idNotificacion ascending, so repeated calls give a stable order; returns an empty
	 * list when the legajo has none.
	 */
	@Query("FROM ShvLgjNotificacionSimplificado where idLegajoChequeRechazado = ?1 order by idNotificacion")
	List<ShvLgjNotificacionSimplificado> listar(Long idLegajoChequeRechazado);

	/** Cambia el estado de la notificacion; devuelve las filas modificadas. */
	@Modifying
	@Query("UPDATE ShvLgjNotificacionSimplificado set fechaModificacion = ?2, estado = ?3 where idNotificacion = ?1")
	int cambiarEstado(Long idNotificacion, Date fechaModificacion, EstadoNotificacionEnum estado);
}
