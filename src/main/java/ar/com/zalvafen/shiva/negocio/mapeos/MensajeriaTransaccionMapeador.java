/*
 * Copies a messaging-transaction detail record field by field into a CobMensajeriaTransaccionDto
 * and back, with no null checks or conversions, so null values pass straight through in both
 * directions.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;

public class MensajeriaTransaccionMapeador extends Mapeador 
{
	public MensajeriaTransaccionMapeador() {
	}

	/**
	 * The input must be a ShvCobTransaccionMensajeriaDetalle or the cast throws; the model's
	 * fechaCreacion becomes the DTO's fechaAlta.
	 */
	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvCobTransaccionMensajeriaDetalle modelo=(ShvCobTransaccionMensajeriaDetalle)vo;
		CobMensajeriaTransaccionDto dto=new CobMensajeriaTransaccionDto();
		dto.setIdTransaccionMensajeria(modelo.getIdTransaccionMensajeria());
		dto.setIdTransaccion(modelo.getIdTransaccion());
		dto.setIdOperacion(modelo.getIdOperacion());
		dto.setFechaAlta(modelo.getFechaCreacion());
		dto.setFechaEnvio(modelo.getFechaEnvio());
		dto.setFechaRecepcion(modelo.getFechaRecepcion());
		dto.setServicio(modelo.getServicio());
		dto.setEstado(modelo.getEstado());
		dto.setCantReintentos(modelo.getCantReintentos());
		dto.setMensajeEnviado(modelo.getMensajeEnviado());
		dto.setRespuestaRecibida(modelo.getRespuestaRecibida());
		return dto;
	}

	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		 CobMensajeriaTransaccionDto mensajeria=(CobMensajeriaTransaccionDto)dto;
		 // A null target creates a new detail model; otherwise the given model is overwritten in
		 // place, including with any null values from the DTO.
		 ShvCobTransaccionMensajeriaDetalle modelo=(ShvCobTransaccionMensajeriaDetalle)(vo!= null?vo : new ShvCobTransaccionMensajeriaDetalle());
		 // idTransaccionMensajeria is read by the other map but never written here, so a new model
		 // leaves it unset and an existing model keeps its own.
		 modelo.setIdTransaccion(mensajeria.getIdTransaccion());
		 modelo.setIdOperacion(mensajeria.getIdOperacion());
		 // The DTO's fechaAlta goes back into fechaCreacion, mirroring the other map.
		 modelo.setFechaCreacion(mensajeria.getFechaAlta());
		 modelo.setFechaEnvio(mensajeria.getFechaEnvio());
		 modelo.setFechaRecepcion(mensajeria.getFechaRecepcion());
		 modelo.setServicio(mensajeria.getServicio());
		 modelo.setEstado(mensajeria.getEstado());
		 modelo.setCantReintentos(mensajeria.getCantReintentos());
		 modelo.setMensajeEnviado(mensajeria.getMensajeEnviado());
		 modelo.setRespuestaRecibida(mensajeria.getRespuestaRecibida());
		 return modelo;
	}
}
