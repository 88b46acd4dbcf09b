/*
 * Records outgoing messages in the database and hands their sending to background threads.
 * enviarMensaje accepts only the listed transaction DTO types, stores a new messaging record in
 * EN_PROCESO, attaches it to the DTO and queues a MicJmsThreadEnvioMensaje.
 * reenviarMensajesPendientes queues such a thread for each pending record of a process type. Both
 * methods first load the 'cantidad.concurrencias.jms' parameter into ControlThreadSingleton, and
 * both need the three services set through the setters beforehand.
 */
package ar.com.zalvafen.shiva.base.jms.util;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.servicios.IJmsServicio;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsServicio;
import ar.com.zalvafen.shiva.base.jms.util.runnable.MicJmsThreadEnvioMensaje;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicConfirmacionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDesapropiacionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDescobroGeneracionCargosCreditoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDescobroGeneracionCargosDebitoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDescobroGeneracionCargosInteresDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicGeneracionCargosCreditoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicGeneracionCargosDebitoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDto;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITransaccionCobroServicio;

import java.util.Collection;
import java.util.Date;

/**
 * Control de mensajeria: - Se guarda la mensajeria de la transaccion en base
 * de datos en estado EN_PROCESO - Despues se ejecuta el envio por JMS de forma
 * asincronica
 * 
 */

public class JmsMonitorMensajeria {

	/**
	 * It must actually be an IMicJmsServicio, because both methods cast it. A different
	 * implementation fails the cast, and the failure ends in the catch block.
	 */
	private IJmsServicio micJmsServicio;
	private IParametroServicio parametroServicio;
	private ITransaccionCobroServicio transaccionCobroServicio;

	/**
	 * Returns null in two cases: when the DTO type is not supported, and when any step throws.
	 * Callers cannot tell these cases apart from the result.
	 */
	public DTO enviarMensaje(DTO objeto) throws NegocioExcepcion {

		try {

			// Obtengo la cantidad de concurrencias con MIC esta configurado
			// en el parametro 'cantidad.concurrencias.jms'
			int cantidadConcurrencias = Integer.valueOf(parametroServicio
					.getValorNumerico("cantidad.concurrencias.jms").toString())
					.intValue();
			// The limit is set again on every call, so a parameter change takes effect on the next
			// send without a restart.
			ControlThreadSingleton.setConcurrencias(cantidadConcurrencias);

			if (!(objeto instanceof MicApropiacionDeudaDto)
					&& !(objeto instanceof MicApropiacionMPDto)
					&& !(objeto instanceof MicApropiacionDeudaMPDto)
					&& !(objeto instanceof MicDesapropiacionDto)
					&& !(objeto instanceof MicConfirmacionDto)
					&& !(objeto instanceof MicGeneracionCargosDebitoDto)
					&& !(objeto instanceof MicGeneracionCargosCreditoDto)
					&& !(objeto instanceof MicTransaccionDescobroDto)
					&& !(objeto instanceof MicDescobroGeneracionCargosCreditoDto)
					&& !(objeto instanceof MicDescobroGeneracionCargosDebitoDto)
					&& !(objeto instanceof MicDescobroGeneracionCargosInteresDto)) {
				return null;
			}

			IMicJmsServicio jmsServicio = (IMicJmsServicio) this.micJmsServicio;
			MicTransaccionDto dto = (MicTransaccionDto) objeto;

			String idOperacion = Utilidad.rellenarCerosIzquierda(dto
					.getIdOperacion().toString(), 7);

			Integer idTransaccion = null;
			String numTransaccion = "";
			// The transaction id is read only when a transaction number exists. Otherwise the
			// record stores a null transaction and the number part of the thread id is padded from
			// an empty string.
			if (dto.getNumeroTransaccion() != null) {
				numTransaccion = dto.getNumeroTransaccion().toString();
				idTransaccion = new Integer(dto.getIdTransaccion().toString());
			}

			// Numero de transaccion, cinco digitos
			String numeroTransaccion = Utilidad.rellenarCerosIzquierda(
					numTransaccion, 5);

			// Identificacion - ID Operacion + Nro de Transaccion
			String idThread = idOperacion + "." + numeroTransaccion;

			// For the descobro types, a separate operation id overrides the one stored in the
			// record. The thread id above has already been built, so it keeps the original
			// operation id.
			if (objeto instanceof MicTransaccionDescobroDto
					|| objeto instanceof MicDescobroGeneracionCargosCreditoDto
					|| objeto instanceof MicDescobroGeneracionCargosDebitoDto
					|| objeto instanceof MicDescobroGeneracionCargosInteresDto) {

				MicTransaccionDto micTransaccionDto = (MicTransaccionDto) objeto;

				if (!Validaciones.isObjectNull(micTransaccionDto
						.getIdOperacionDescobroMensajeria())) {

					idOperacion = Utilidad
							.rellenarCerosIzquierda(micTransaccionDto
									.getIdOperacionDescobroMensajeria()
									.toString(), 7);
				}

			}

			CobMensajeriaTransaccionDto mensajeriaDto = new CobMensajeriaTransaccionDto();
			// The zero-padded string is parsed back into a Long, so the leading zeros are dropped
			// in the stored value.
			mensajeriaDto.setIdOperacion(new Long(idOperacion));
			mensajeriaDto.setIdTransaccion(idTransaccion);
			mensajeriaDto.setServicio(dto.getServicio());
			mensajeriaDto.setEstado(MensajeEstadoEnum.EN_PROCESO);
			mensajeriaDto.setFechaAlta(new Date());
			mensajeriaDto.setCantReintentos(new Integer(0));
			mensajeriaDto.setMensajeEnviado(null);
			mensajeriaDto.setRespuestaRecibida(null);

			// The record is persisted before the thread is queued, so the sending thread finds it
			// already in EN_PROCESO. The DTO receives the stored record returned by the service.
			mensajeriaDto = jmsServicio.crearMensajeria(mensajeriaDto);
			dto.setMensajeria(mensajeriaDto);

			Thread hilo = new MicJmsThreadEnvioMensaje(idThread, dto,
					jmsServicio);
			// Agrego el hilo de ejecucion al ControlThreadSingleton
			// El mismo es ejecutado en un hilo
			ControlThreadSingleton.agregarHilo(hilo);

			return dto;
		} catch (Exception e) {
			// The exception is logged and not rethrown, despite the throws clause.
			Traza.error(this.getClass(), e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Resends every pending or already sent record of the given process type. Failures are only
	 * logged, and a failure in the middle stops the remaining records from being queued.
	 */
	public void reenviarMensajesPendientes(TipoProcesoEnum tipoImputacion)
			throws NegocioExcepcion {

		try {

			Traza.auditoria(this.getClass(),
					"Inicio del metodo reenviarMensajesPendientes a MIC");

			// Obtengo la cantidad de concurrencias con MIC esta configurado
			// en el parametro 'cantidad.concurrencias.jms'
			int cantidadConcurrencias = Integer.valueOf(parametroServicio
					.getValorNumerico("cantidad.concurrencias.jms").toString())
					.intValue();
			ControlThreadSingleton.setConcurrencias(cantidadConcurrencias);

			IMicJmsServicio jmsServicio = (IMicJmsServicio) this.micJmsServicio;
			Collection<DTO> listaMensajesPendientes = jmsServicio
					.listarMensajesPendientes(tipoImputacion);

			Traza.auditoria(this.getClass(), Utilidad
					.reemplazarMensajes(
							"Se ha encontrado {0} mensajes pendientes / enviados (MIC)",
							String.valueOf(listaMensajesPendientes.size())));

			// Entries that are not CobMensajeriaTransaccionDto are skipped without logging.
			for (DTO dto : listaMensajesPendientes) {
				if (dto instanceof CobMensajeriaTransaccionDto) {

					CobMensajeriaTransaccionDto cobroMensajeriaTransaccionDto = (CobMensajeriaTransaccionDto) dto;
					String idOperacion = Utilidad.rellenarCerosIzquierda(
							cobroMensajeriaTransaccionDto.getIdOperacion()
									.toString(), 7);

					Integer numTransaccion = null;
					// The transaction number is looked up only when the record has a transaction
					// id. Otherwise it stays null, and the number part is padded from an empty
					// string.
					if (!Validaciones
							.isObjectNull(cobroMensajeriaTransaccionDto
									.getIdTransaccion())) {
						numTransaccion = transaccionCobroServicio
								.buscarNumeroTransaccion(
										cobroMensajeriaTransaccionDto
												.getIdOperacion(),
										cobroMensajeriaTransaccionDto
												.getIdTransaccion());
					}

					// Numero de transaccion, cinco digitos
					String numeroTransaccion = Utilidad.rellenarCerosIzquierda(
							numTransaccion == null ? "" : numTransaccion.toString(), 5);

					// The process type is copied onto the record so the sending thread knows which
					// imputation it belongs to.
					cobroMensajeriaTransaccionDto
							.setTipoImputacion(tipoImputacion);

					String idThread = idOperacion + "." + numeroTransaccion;
					// Unlike enviarMensaje, the thread receives the messaging record itself rather
					// than a transaction DTO.
					Thread hilo = new MicJmsThreadEnvioMensaje(idThread, dto,
							jmsServicio);
					// Agrego el hilo de ejecucion al ControlThreadSingleton
					// El mismo es ejecutado en un hilo
					ControlThreadSingleton.agregarHilo(hilo);
				}
			}

			Traza.auditoria(this.getClass(),
					"Finalizacion del metodo reenviarMensajesPendientes a MIC");

		} catch (Exception e) {
			Traza.error(this.getClass(), e.getMessage(), e);
		}

	}

	public IJmsServicio getMicJmsServicio() {
		return micJmsServicio;
	}

	public void setMicJmsServicio(IJmsServicio micJmsServicio) {
		this.micJmsServicio = micJmsServicio;
	}

	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

	public ITransaccionCobroServicio getTransaccionCobroServicio() {
		return transaccionCobroServicio;
	}

	public void setTransaccionCobroServicio(
			ITransaccionCobroServicio transaccionCobroServicio) {
		this.transaccionCobroServicio = transaccionCobroServicio;
	}

}
