/*
 * Sends MIC imputation messages and records MIC's asynchronous replies. reintentosMensajeria does
 * the sending and mensajeriaTransaccionServicio stores the records. enviarMensaje either resends a
 * stored record as it is, or serializes a transaction with the inherited mapper for its subclass.
 * recibirRespuesta parses a reply, finds the ENVIADO record it answers among the process's request
 * services, and marks that record as received or failed.
 */
package ar.com.zalvafen.shiva.base.jms.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicApropiacionDesapropiacionConfirmacionEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicDescobroEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicRespuestaRecepcionEntrada;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsServicio;
import ar.com.zalvafen.shiva.base.soa.reintentos.IReintentos;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;

import java.util.Collection;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Mensajes asincronicos de imputacion con MIC: arma el mensaje de la transaccion con el formato de
 * su tipo, lo envia por la cola de imputacion de cobros o descobros (reintentosMensajeria, que deja
 * el registro de la mensajeria) y registra las respuestas que MIC deja en la cola de respuestas.
 */
public class MicJmsServicioImpl extends JmsServicio implements IMicJmsServicio {

	@Autowired
	IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;

	@Autowired
	IReintentos reintentosMensajeria;

	@Override
	public CobMensajeriaTransaccionDto crearMensajeria(CobMensajeriaTransaccionDto mensajeria) throws NegocioExcepcion {
		return (CobMensajeriaTransaccionDto) mensajeriaTransaccionServicio.crearTransaccionPropia(mensajeria);
	}

	@Override
	public Collection<DTO> listarMensajesPendientes(TipoProcesoEnum tipoProceso) throws NegocioExcepcion {
		return reintentosMensajeria.listaMensajesAReenviarMIC(tipoProceso);
	}

	@Override
	public void enviarMensaje(DTO mensaje) throws NegocioExcepcion {
		// A stored record already carries its text, so it is resent without being serialized
		// again.
		if (mensaje instanceof CobMensajeriaTransaccionDto) {
			reintentosMensajeria.reenviarMensaje(mensaje, true);
			return;
		}
		// Anything else must be a MicTransaccionDto, or the cast throws ClassCastException.
		MicTransaccionDto dto = (MicTransaccionDto) mensaje;
		String texto;
		// ADC and descobro messages get tipoInvocacion and tipoMensaje from the transaction after
		// mapping, but cargo messages do not.
		if (dto instanceof MicTransaccionADCDto) {
			MicApropiacionDesapropiacionConfirmacionEntrada jms = mapeadorImputacionDtoJms((MicTransaccionADCDto) dto);
			jms.setTipoInvocacion(dto.getTipoInvocacion());
			jms.setTipoMensaje(dto.getServicio());
			texto = micADCMapeoJMS.serializar(jms, false);
		} else if (dto instanceof MicTransaccionGeneracionCargosDto) {
			texto = micGeneracionCargoMapeoJMS.serializar(mapeadorCargoDtoJms((MicTransaccionGeneracionCargosDto) dto), false);
		} else if (dto instanceof MicTransaccionDescobroDto) {
			MicDescobroEntrada jms = mapeadorDescobroDtoJms((MicTransaccionDescobroDto) dto);
			jms.setTipoInvocacion(dto.getTipoInvocacion());
			jms.setTipoMensaje(dto.getServicio());
			texto = micDescobroMapeoJMS.serializar(jms, false);
		} else {
			// An unknown subclass fails before reintentosMensajeria is called.
			throw new NegocioExcepcion("Mensaje MIC no soportado: " + dto.getClass().getSimpleName());
		}
		// The transaction's own mensajeria record is passed along with the serialized text.
		reintentosMensajeria.enviarMensaje(dto.getMensajeria(), texto);
	}

	/**
	 * Lee una respuesta asincronica de MIC ("idOperacion.numeroTransaccion", idTransaccion y
	 * resultado), busca el pedido enviado que contesta (de los servicios del proceso) y lo deja
	 * RECIBIDO, o REC_ERROR si MIC no lo aplico, con el texto recibido.
	 */
	@Override
	public MicRespuestaRecepcionEntrada recibirRespuesta(String mensajeRecibido, TipoProcesoEnum tipoProceso) throws NegocioExcepcion {
		// Null is rejected first, and the length check runs before verificarServicio, whose header
		// substring needs the message to be long enough.
		if (mensajeRecibido == null || !micRespuestaRecepcionMapeoJMS.verificarLongitudMsjRecibida(mensajeRecibido, false)
				|| !micRespuestaRecepcionMapeoJMS.verificarServicio(mensajeRecibido, false)) {
			throw new NegocioExcepcion("Respuesta MIC no reconocida: " + mensajeRecibido);
		}
		MicRespuestaRecepcionEntrada respuesta = (MicRespuestaRecepcionEntrada) micRespuestaRecepcionMapeoJMS.deserializar(mensajeRecibido, true, false);
		respuesta.setMensajeRecibido(mensajeRecibido);
		// idOperacion is the part of idOperacionTransaccion before the first dot, with leading
		// zeros removed, so "000123.45" gives 123. When there is no dot, the whole value is used.
		respuesta.setIdOperacion(Long.valueOf(Utilidad.removeStartingZeros(respuesta.getIdOperacionTransaccion().split("\\.")[0])));
		// Services are tried in enum declaration order, and the first ENVIADO record found is the
		// one updated.
		for (MensajeServicioEnum servicio : MensajeServicioEnum.values()) {
			if (!esPedidoAsincronico(servicio, tipoProceso)) {
				continue;
			}
			CobMensajeriaTransaccionDto mensajeria = (CobMensajeriaTransaccionDto) mensajeriaTransaccionServicio
					.buscarMensajePorIdOperacionTransaccionYEstadoMensaje(respuesta.getIdOperacion(), respuesta.getIdTransaccion(), servicio,
							MensajeEstadoEnum.ENVIADO);
			if (mensajeria != null) {
				// Only an OK result counts as applied. Any other result, including null, gives
				// REC_ERROR.
				boolean ok = TipoResultadoEnum.OK.equals(respuesta.getResultado().getResultadoInvocacion());
				mensajeria.setEstado(ok ? MensajeEstadoEnum.RECIBIDO : MensajeEstadoEnum.REC_ERROR);
				mensajeria.setFechaRecepcion(new Date());
				// On success the whole received text is stored; on error only MIC's error
				// description is stored.
				mensajeria.setRespuestaRecibida(ok ? mensajeRecibido : respuesta.getResultado().getDescripcionError());
				mensajeriaTransaccionServicio.modificar(mensajeria);
				respuesta.setServicio(servicio);
				Traza.transaccionMQ(getClass(), "Respuesta MIC de " + servicio.name() + ": " + respuesta);
				return respuesta;
			}
		}
		// Reached only when no service has a matching ENVIADO record, so nothing has been updated.
		throw new NegocioExcepcion("No hay mensaje enviado a MIC que corresponda a la respuesta " + respuesta);
	}

	/** Pedidos de imputacion (no simulaciones ni respuestas) de cobros o de descobros. */
	private static boolean esPedidoAsincronico(MensajeServicioEnum servicio, TipoProcesoEnum tipoProceso) {
		// Keeps services whose names start with MIC_, do not contain RESPUESTA and do not end in
		// _SIM, and that contain DESCOBRO exactly when the process is DESCOBRO. For example, a
		// MIC_ name containing DESCOBRO matches only the DESCOBRO process.
		String nombre = servicio.name();
		return nombre.startsWith("MIC_") && !nombre.contains("RESPUESTA") && !nombre.endsWith("_SIM")
				&& nombre.contains("DESCOBRO") == TipoProcesoEnum.DESCOBRO.equals(tipoProceso);
	}
}
