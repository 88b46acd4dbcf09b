package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IControlHilosCobrosServicio;

import java.security.AccessControlException;

/**
 * Batch que controla los hilos de imputación de cobros que llevan demasiado tiempo en proceso y
 * los cobros que no avanzan, y avisa por mail.
 */
public class ControlHilosCobrosBatchRunner {

	private ControlHilosCobrosBatchRunner() {
	}

	/**
	 * @param args args[0]: tiempo límite en minutos; args[1]: estados de cobro a controlar (separados por
	 *            coma); args[2]: destinatario; args[3]: destinatario en copia; args[4]: hora de envío del mail
	 *            de cobros pendientes
	 */
	public static void main(String[] args) {
		int salida = 0;
		try {
			Traza.auditoria(ControlHilosCobrosBatchRunner.class, "Se ha iniciado el Batch de control de hilos de cobros");
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_CONTROL_HILOS_COBROS_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
			salida = procesar(args);
		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ControlHilosCobrosBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ControlHilosCobrosBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			System.exit(1);
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ControlHilosCobrosBatchRunner.class, "Se ha finalizado el Batch de control de hilos de cobros");
		}
		System.exit(salida);
	}

	private static int procesar(String[] args) throws ShivaExcepcion {
		try {
			IControlHilosCobrosServicio servicio = (IControlHilosCobrosServicio) Configuracion.getBeanBatch("controlHilosCobrosServicio");
			servicio.iniciarProcesoDeControlDeHilos(Integer.valueOf(args[0]), args[1], args[2], args[3], args[4]);
			Traza.auditoria(ControlHilosCobrosBatchRunner.class, "---- Se ha finalizado exitosamente el control de hilos de cobros");
			return 0;
		} catch (Throwable e) {
			throw new ShivaExcepcion(e);
		}
	}
}
