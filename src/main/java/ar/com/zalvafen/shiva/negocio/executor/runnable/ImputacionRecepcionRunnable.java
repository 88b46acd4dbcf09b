/*
 * Handles one MIC reply taken from the reply queue, on its own thread. run reads the message text
 * and has the MIC JMS service parse it for the rto's process type. It then finds the stored
 * messaging record by the operation, transaction and service the reply names, and hands that
 * record to the cobro or descobro service. For a cobro, aplicar picks the service method from the
 * reply's service kind.
 */
package ar.com.zalvafen.shiva.negocio.executor.runnable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicRespuestaRecepcionEntrada;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsServicio;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRecepcionRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;

import javax.jms.TextMessage;

/**
 * Procesa una respuesta asincronica de MIC leida de la cola de respuestas: la registra en la
 * mensajeria del pedido y la aplica a la transaccion (el cobro o descobro queda pendiente de
 * procesar MIC). Un error queda en la traza y no corta la lectura de las demas.
 */
public class ImputacionRecepcionRunnable implements Runnable {

	/**
	 * Holds the received message, the process type and a count that appears only in log lines.
	 */
	private final ImputacionRecepcionRto rto;

	public ImputacionRecepcionRunnable(ImputacionRecepcionRto rto) {
		this.rto = rto;
	}

	@Override
	public void run() {
		try {
			// The message must be a TextMessage, since any other kind fails the cast and ends in
			// the catch; NUL characters are replaced by spaces before parsing.
			String texto = ((TextMessage) rto.getMensajeRecibido()).getText().replace('\0', ' ');
			IMicJmsServicio micJmsServicio = (IMicJmsServicio) Configuracion.getBeanBatch("micJmsServicio");
			MicRespuestaRecepcionEntrada respuesta = micJmsServicio.recibirRespuesta(texto, rto.getTipoProceso());
			IMensajeriaTransaccionServicio mensajeriaServicio = (IMensajeriaTransaccionServicio) Configuracion
					.getBeanBatch("mensajeriaTransaccionServicio");
			CobMensajeriaTransaccionDto mensajeria = (CobMensajeriaTransaccionDto) mensajeriaServicio
					.buscarMensajePorIdOperacionTransaccion(respuesta.getIdOperacion(), respuesta.getIdTransaccion(), respuesta.getServicio());
			// Only COBRO goes through aplicar; every other process type, null included, goes to
			// the descobro service.
			if (TipoProcesoEnum.COBRO.equals(rto.getTipoProceso())) {
				aplicar((ICobroBatchSoporteImputacionMicServicio) Configuracion.getBeanBatch("cobroSoporteMicServicio"), respuesta.getServicio(),
						mensajeria);
			} else {
				((IDescobroImputacionServicio) Configuracion.getBeanBatch("descobroImputacionServicio")).micRecepcionDescobro(mensajeria);
			}
			Traza.auditoria(getClass(), "Respuesta MIC nro " + rto.getCount() + " procesada: " + respuesta);
		} catch (Throwable e) {
			Traza.error(getClass(), "Respuesta MIC nro " + rto.getCount() + " (" + rto.getTipoProceso() + ") no procesada", e);
		}
	}

	/**
	 * Each appropriation kind, disappropriation and confirmation has its own method. Every other
	 * service value falls to micRecepcionCargo, and a null one makes the switch throw
	 * NullPointerException, which run logs.
	 */
	private static void aplicar(ICobroBatchSoporteImputacionMicServicio servicio, MensajeServicioEnum tipo, CobMensajeriaTransaccionDto mensajeria)
			throws Exception {
		switch (tipo) {
		case MIC_APROP_DEUDA:
			servicio.micRecepcionApropiacionDeuda(mensajeria);
			break;
		case MIC_APROP_MP:
			servicio.micRecepcionApropiacionMedioPago(mensajeria);
			break;
		case MIC_APROP_DEUDA_Y_MP:
			servicio.micRecepcionApropiacionDeudaMedioPago(mensajeria);
			break;
		case MIC_DESAPROPIACION:
			servicio.micRecepcionDesapropiacion(mensajeria);
			break;
		case MIC_CONFIRMACION:
			servicio.micRecepcionConfirmacion(mensajeria);
			break;
		default:
			servicio.micRecepcionCargo(mensajeria);
		}
	}
}
