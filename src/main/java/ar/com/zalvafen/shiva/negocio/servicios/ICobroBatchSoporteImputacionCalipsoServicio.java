package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoCTASinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;

import java.util.Date;
import java.util.List;

/**
 * <pre>
 * La interfaz <code>ICobroBatchSoporteImputacionCalipsoServicio</code> 
 * Expone los metodos necesarios para realizar acciones de negocio
 * relacionadas con las integraciones con Calipso.
 * 
 * </pre>
 */
public interface ICobroBatchSoporteImputacionCalipsoServicio {

	/**
	 * ReintentoExcepcion is declared apart from NegocioExcepcion, so callers can handle a retry
	 * case on its own. The result is a boxed Boolean.
	 */
	Boolean apropiacionCalipso(List<ShvCobMedioPagoSinOperacion> mediosPago, ShvCobFacturaSinOperacion factura, ShvCobTransaccionSinOperacion transaccion, Date fechaPago, MonedaEnum moneda) throws NegocioExcepcion, ReintentoExcepcion, PersistenciaExcepcion;

	/**
	 * Returns a String built from the operacion.transaccion list and the cobro.
	 */
	String confirmacionCalipso(List<String> listaOperacionTransacciones, ShvCobCobro cobro) throws NegocioExcepcion;

	/**
	 * Takes the operacion.transaccion identifiers and the Calipso cargo ids (idMovMer) as separate
	 * lists for the same cobro.
	 */
	String desapropiacionCalipso(List<String> listaOperacionTransacciones, ShvCobCobro cobro, List<String> listaIdMovMer) throws NegocioExcepcion;

	/**
	 * Works from a cobro id rather than an entity, unlike the full desapropiación.
	 */
	String desapropiacionParcialCalipso(List<ShvCobTransaccionSinOperacion> transaccionesCalipso, List<String> listaIdMovMer, Long idCobro) throws NegocioExcepcion;

	/**
	 * Also declares ReintentoExcepcion, but returns a primitive boolean.
	 */
	boolean generarCargoReintegroCalipso(ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion mpProxFactura, ShvCobTratamientoDiferenciaSinOperacion tratamientoDif, EntradaCalipsoCargosWS entrada) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Receives two CTA medio pago objects plus the operation id and the transaction number.
	 */
	void setearIdCalipsoALosDemasMediosPago(Long idOperacion, Integer numeroTransaccion, ShvCobMedioPagoCTASinOperacion mp, ShvCobMedioPagoCTASinOperacion med) throws NegocioExcepcion ;
}
