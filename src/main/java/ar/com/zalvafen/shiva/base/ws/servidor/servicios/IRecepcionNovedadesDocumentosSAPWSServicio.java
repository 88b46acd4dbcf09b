package ar.com.zalvafen.shiva.base.ws.servidor.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPEntrada;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPSalida;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * Server side of the SAP document novelties web service: it validates the request by novelty type,
 * updates the CAP document payment means, and reports the outcome by mail and a pending task on
 * the cobro.
 */
public interface IRecepcionNovedadesDocumentosSAPWSServicio {

	/**
	 * Handles one reception request. Validation, persistence, date parsing and business failures
	 * all reach the caller as checked exceptions.
	 */
	RecepcionNovedadesDocumentosSAPSalida consultarRecepcionNovedades(RecepcionNovedadesDocumentosSAPEntrada datos)
			throws ValidacionExcepcion, PersistenciaExcepcion, ParseException, NegocioExcepcion;

	/**
	 * Realiza las validaciones necesarias segun el tipo de novedad
	 * 
	 * @param datosEntradaServicio
	 * @throws ValidacionExcepcion
	 */
	void validarDatosEntradaNovedadesSap(RecepcionNovedadesDocumentosSAPEntrada datosEntradaServicio)
			throws ValidacionExcepcion;

	/**
	 * Actualiza todos los datos del medio de pago documentoCap con los datos recibidos
	 *  por WS
	 * 
	 * @param medioPagoDocCap
	 * @param datosEntradaServicio
	 * @throws ParseException
	 * @throws PersistenciaExcepcion
	 */
	void actualizarDocumentoCap(ShvCobMedioPagoDocumentoCap medioPagoDocCap,
			RecepcionNovedadesDocumentosSAPEntrada datosEntradaServicio) throws ParseException,
			PersistenciaExcepcion;

	/**
	 * Metodo para enviar mail y generar tarea de acuerdo al resultado de la actualizacion de datos
	 * CAP.
	 * @param shvCobCobro
	 * @param asunto
	 * @param destinatario
	 * @param mensaje
	 * @throws PersistenciaExcepcion
	 * @throws NegocioExcepcion
	 */
	void enviarMailyGenerarTarea(Long shvCobCobro, String asunto, String destinatario,
			String mensaje) throws PersistenciaExcepcion, NegocioExcepcion;
	/**
	 * Crea una tarea pendiente para el cobro
	 * 
	 * @param cobro
	 * @param tipoTarea
	 * @throws NegocioExcepcion
	 */
	void crearTareaPendiente(ShvCobCobro cobro, String tratadoPor, String razonSocial, String motivo,
			String numeroComprobante, BigDecimal monto, TipoTareaEnum tipoTarea,
			String nroCuentaServicioFacturacionSect, String categoria, String telefonoPcs,
			Boolean deAltaPcs) throws NegocioExcepcion;

	/**
	 * Envia el mail con el resultado de la actualizacion del CAP por WS
	 * @param asunto
	 * @param destinatario
	 * @param cuerpoMail
	 * @param cobId
	 * @throws NegocioExcepcion
	 */
	void enviarMail(String asunto, String destinatario, String cuerpoMail, String string,
			Long cobId) throws NegocioExcepcion;

}
