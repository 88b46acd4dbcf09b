package ar.com.zalvafen.shiva.base.soa.reintentos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.Collection;

/**
 * Envio y reenvio de los mensajes a MIC, dejando registro de cada envio para reintentarlo.
 */
public interface IReintentos {

	/** Registra el mensaje como pendiente y lo envia */
	void enviarMensaje(DTO dto, String mensajeAEnviar) throws NegocioExcepcion;

	/** Registra la respuesta como pendiente y la envia */
	void enviarRespuesta(DTO dto, String mensajeAEnviar) throws NegocioExcepcion;

	/** Mensajes pendientes del proceso que ya esperaron el tiempo de reintento */
	Collection<DTO> listaMensajesAReenviarMIC(TipoProcesoEnum tipoProceso) throws NegocioExcepcion;

	/** Reenvia el ultimo mensaje registrado, sumando un reintento si se indica */
	void reenviarMensaje(DTO dto, boolean incrementar) throws NegocioExcepcion;
}
