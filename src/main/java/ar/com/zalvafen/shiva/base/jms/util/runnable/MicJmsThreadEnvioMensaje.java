package ar.com.zalvafen.shiva.base.jms.util.runnable;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsServicio;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

/**
 * Hilo que envia a MIC el mensaje de una transaccion (o reenvia uno pendiente). Su nombre es
 * "idOperacion.numeroTransaccion".
 */
public class MicJmsThreadEnvioMensaje extends Thread {

	private final DTO mensaje;
	private final IMicJmsServicio jmsServicio;

	public MicJmsThreadEnvioMensaje(String idThread, DTO mensaje, IMicJmsServicio jmsServicio) {
		super(idThread);
		this.mensaje = mensaje;
		this.jmsServicio = jmsServicio;
	}

	@Override
	public void run() {
		try {
			jmsServicio.enviarMensaje(mensaje);
		} catch (NegocioExcepcion e) {
			// El mensaje queda registrado como pendiente y se reintenta en el proximo reenvio.
			Traza.error(getClass(), "Error al enviar el mensaje MIC " + getName() + ": " + e.getMessage(), e);
		}
	}
}
