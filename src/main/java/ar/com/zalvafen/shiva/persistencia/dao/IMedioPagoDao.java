/*
 * Declares two lookups by the same Integer medio de pago id. One returns
 * ShvCobMedioPagoDebitoProximaFacturaCalipso rows and the other
 * ShvCobMedioPagoDebitoProximaFacturaMic rows, and both throw PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;

import java.util.List;

public interface IMedioPagoDao {
	
	
	
	
	/**
	 * The id is an Integer here, whereas lookups such as buscarDocumentoCapPorIdCobro key by Long.
	 */
	List<ShvCobMedioPagoDebitoProximaFacturaCalipso> buscarMedioPagoDebProxCalipsoPorIdMedioPago(Integer idMedioPago ) throws PersistenciaExcepcion;
	
	List<ShvCobMedioPagoDebitoProximaFacturaMic> buscarMedioPagoDebProxMicPorIdMedioPago(Integer idMedioPago ) throws PersistenciaExcepcion;

}
