package ar.com.zalvafen.shiva.base.jms.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicRespuestaRecepcionEntrada;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;

import java.util.Collection;

/**
 * Envio asincronico de los mensajes de imputacion a MIC, con su registro de mensajeria.
 */
public interface IMicJmsServicio extends IJmsServicio {

	/** Registra la mensajeria de una transaccion antes de enviar su mensaje. */
	public CobMensajeriaTransaccionDto crearMensajeria(CobMensajeriaTransaccionDto mensajeria) throws NegocioExcepcion;

	/** Mensajes pendientes o enviados sin respuesta del proceso, para reenviar. */
	public Collection<DTO> listarMensajesPendientes(TipoProcesoEnum tipoProceso) throws NegocioExcepcion;

	/** Envia el mensaje de una transaccion (MicTransaccionDto) o reenvia uno pendiente (CobMensajeriaTransaccionDto). */
	public void enviarMensaje(DTO mensaje) throws NegocioExcepcion;

	/** Registra una respuesta asincronica de MIC en la mensajeria del pedido que contesta. */
	public MicRespuestaRecepcionEntrada recibirRespuesta(String mensajeRecibido, TipoProcesoEnum tipoProceso) throws NegocioExcepcion;
}
