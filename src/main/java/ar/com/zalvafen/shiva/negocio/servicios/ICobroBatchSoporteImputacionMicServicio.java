package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;

import java.util.List;

/**
 * Contract for the MIC side of batch imputation. It covers outgoing apropiación, confirmación,
 * desapropiación and cargo calls, and the micRecepcion* handlers that receive MIC replies.
 */
public interface ICobroBatchSoporteImputacionMicServicio {

	/**
	 * Da de alta el/los cargo/s o reintegro correspondiente/s a la factura
	 * @param medioPago
	 * @param tratamientoDif
	 * @param workflow
	 */
	public void generarCargoReintegroMic(ShvCobMedioPagoDebitoProximaFacturaMicSinOperacion medioPago,
			ShvCobTratamientoDiferenciaSinOperacion tratamientoDif, ShvWfWorkflow workflow) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Takes the payment means, invoice and transaction directly. confirmacionMic and
	 * desapropiacionMic instead take destination strings plus the cobro. ReintentoExcepcion is
	 * declared apart from NegocioExcepcion, so callers can treat a retry differently from a
	 * business failure.
	 */
	public void apropiacionMic(List<ShvCobMedioPagoSinOperacion> mediosPago,
			ShvCobFacturaSinOperacion factura, ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Confirma la apropiacion de los MP y Facturas transfiriendo los mismos a
	 * la cuenta contable del destino.
	 * 
	 * @param cobro
	 */
	public void confirmacionMic(List<String> destinos, ShvCobCobro cobro, boolean reintento) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Realiza la desapropiacion elementos que fueron apropiados a partir de la
	 * operaci&oacute;n de un Cobro.
	 * 
	 * 
	 * @param destinos
	 *            Elementos desapropiar. (Facturas y Medios de Pago)
	 * @param cobro
	 */
	public void desapropiacionMic(List<String> destinos, ShvCobCobro cobro, String idShiva) throws NegocioExcepcion, ReintentoExcepcion;

	/**
	 * Returns the moved workflow so the caller can continue with it. The similar transition below
	 * returns nothing. Only NegocioExcepcion is declared, so workflow transitions give no retry
	 * signal.
	 */
	public ShvWfWorkflow pasarWorkflowPendienteProcesarMicAEnProceso(Long idCobro, TipoInvocacionEnum tipoInvocacion, String comentario, String usuario) throws NegocioExcepcion;

	public void pasarWorkflowPendienteMICAPendienteProcesarMic(Long idCobro, TipoInvocacionEnum tipoInvocacion, String comentario, String usuario) throws NegocioExcepcion;

	/**
	 * Takes the loaded cobro instead of an id. Comentario comes before tipoInvocacion here, unlike
	 * the two workflow transitions above.
	 */
	public void cambiarEstadoCobroPendienteMicAEnProceso(ShvCobCobro cobro, String comentario, TipoInvocacionEnum tipoInvocacion, String usuario) throws NegocioExcepcion;

	/**
	 * Returns ids only; each cobro must be loaded separately.
	 */
	public List<Long> listarCobrosPendientesProcesarMIC() throws NegocioExcepcion;
	/**
	 * Every reception handler takes the same untyped DTO. The caller must send each reply to the
	 * handler for its kind: deuda, medio de pago, both, desapropiación, confirmación or cargo.
	 */
	public void micRecepcionApropiacionDeuda(DTO respuesta) throws NegocioExcepcion ;
	public void micRecepcionApropiacionMedioPago(DTO respuesta) throws NegocioExcepcion ;
	public void micRecepcionApropiacionDeudaMedioPago(DTO respuesta) throws NegocioExcepcion ;
	public void micRecepcionDesapropiacion(DTO respuesta) throws NegocioExcepcion ;
	public void micRecepcionConfirmacion(DTO respuesta) throws NegocioExcepcion ;
	public void micRecepcionCargo(DTO respuesta) throws NegocioExcepcion ;

	/**
	 * Manual-imputation counterpart of listarCobrosPendientesProcesarMIC; it also returns ids
	 * only.
	 */
	public List<Long> listarCobrosImpManualPendientesProcesarMIC() throws NegocioExcepcion;
	/**
	 * servicio sincrono para MIC. Se utiliza unicamente si hubo un error en la aplicacion de facturas
	 */
	public  void desapropiacionParcialMic(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion ;

}
