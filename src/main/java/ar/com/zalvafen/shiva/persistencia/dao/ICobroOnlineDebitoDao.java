/*
 * Declares persistence operations for ShvCobEdDebito: guardar and borrar methods per cobro, a
 * no-argument list, and a filter over cobro ids by TipoComprobanteEnum.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;

import java.util.List;

public interface ICobroOnlineDebitoDao {

	public ShvCobEdDebito guardarDebito(ShvCobEdDebito debito) throws PersistenciaExcepcion;
	
	public void borrarDebitosDelCobro(Long idCobro) throws PersistenciaExcepcion;

	public List<ShvCobEdDebito> listarDebitosPendienteValidacion() throws PersistenciaExcepcion;

	public List<Long> listarIdCobrosPorIdCobroYTipoComprobante(List<Long> idCobros,
			TipoComprobanteEnum tipoComprobante) throws PersistenciaExcepcion;

	/**
	 * Both ids are primitive long, so passing a null Long from a caller throws
	 * NullPointerException on unboxing.
	 */
	public ShvCobEdDebito buscarDebito(long idDebito, long idCobro) throws PersistenciaExcepcion;

}
