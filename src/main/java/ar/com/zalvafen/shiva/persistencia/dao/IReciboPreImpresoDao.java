/*
 * Declares reads and updates of preprinted receipts in two shapes: the full ShvTalReciboPreImpreso
 * entity and lighter simplified models, with or without their compensations. A receipt is found
 * either by its Integer id or by its printed receipt number as text. Compensations can be updated
 * from a full receipt or from a set of simplified compensations.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalCompensacionSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoCompensacionSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoSimplificado;
import java.util.Set;

/**
 * Acceso a los recibos preimpresos y sus compensaciones.
 */
public interface IReciboPreImpresoDao {

	ShvTalReciboPreImpreso buscarRecibo(Integer idRecibo) throws PersistenciaExcepcion;

	/**
	 * Same Integer id as buscarRecibo, but the result is the simplified model that carries the
	 * compensations.
	 */
	ShvTalReciboPreImpresoCompensacionSimplificado buscarReciboCompensacionSimplificado( Integer idRecibo) throws PersistenciaExcepcion;

	ShvTalReciboPreImpreso actualizarRecibo( ShvTalReciboPreImpreso reciboModelo) throws PersistenciaExcepcion;

	ShvTalReciboPreImpresoCompensacionSimplificado actualizarReciboSimplificado( ShvTalReciboPreImpresoCompensacionSimplificado reciboModeloSimplificado) throws PersistenciaExcepcion;

	void actualizarCompensaciones(ShvTalReciboPreImpreso reciboModelo) throws PersistenciaExcepcion;

	/**
	 * This overload takes the simplified compensations directly, so the caller does not need the
	 * full receipt. Being a Set, it holds no two equal elements.
	 */
	void actualizarCompensaciones( Set<ShvTalCompensacionSimplificado> listaCompensacionesSimplificadas) throws PersistenciaExcepcion;

	/**
	 * Searches by the printed receipt number as a String, which is a different key from the
	 * Integer idRecibo.
	 */
	ShvTalReciboPreImpreso buscarPorNumeroRecibo(String numeroRecibo) throws PersistenciaExcepcion;

	ShvTalReciboPreImpresoSimplificado buscarSimplificadoPorNumeroRecibo( String numeroRecibo) throws PersistenciaExcepcion;

	ShvTalReciboPreImpresoCompensacionSimplificado buscarSimplificadoConCompensacionPorNumeroRecibo( String numeroRecibo) throws PersistenciaExcepcion;
}
