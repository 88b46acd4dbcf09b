/*
 * Runs from the command line to generate the manual-application detail output. It first takes a
 * single-instance lock, then loads parametroServicio from the batch context to check the version,
 * and only after that calls the service with args[0]. The exit code is 0 on success and 1 when the
 * lock is already held or when any step fails.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IGenerarSalidaDetalleAplicacionesManualesServicio;

import java.security.AccessControlException;

/**
 * Batch que genera los archivos de detalle de las aplicaciones manuales pendientes de confirmar,
 * uno por sistema.
 */
public class GenerarSalidaDetalleAplicacionesManualesBatchRunner {

	private GenerarSalidaDetalleAplicacionesManualesBatchRunner() {
	}

	/**
	 * @param args args[0]: fecha hasta la cual se toman las tareas
	 */
	public static void main(String[] args) {
		// Stays 0 unless procesar returns another value; the error branches exit on their own.
		int salida = 0;
		try {
			Traza.auditoria(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "Se ha iniciado el Batch de generacion de la salida del detalle de aplicaciones manuales");
			// false means another run holds this key; the AccessControlException sends control to
			// its own catch, which prints the single-instance message.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_GENERAR_SALIDA_DETALLE_APLICACIONES_MANUALES_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			// The version check comes before any processing, so a failure here stops the run
			// before the output is generated.
			Utilidad.verificarVersion(parametroServicio);
			salida = procesar(args);
		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			System.exit(1);
		} finally {
			// On the success path this runs before the final exit, so the lock is free for the
			// next run.
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "Se ha finalizado el Batch de generacion de la salida del detalle de aplicaciones manuales");
		}
		System.exit(salida);
	}

	private static int procesar(String[] args) throws ShivaExcepcion {
		try {
			IGenerarSalidaDetalleAplicacionesManualesServicio servicio = (IGenerarSalidaDetalleAplicacionesManualesServicio) Configuracion.getBeanBatch("generarSalidaDetalleAplicacionesManualesServicio");
			// args[0] is not checked; a missing argument raises an index error, which is caught
			// below and ends with exit code 1.
			servicio.procesarTareaGeneracionSalidaDetalleAplicacionesManuales(args[0]);
			Traza.auditoria(GenerarSalidaDetalleAplicacionesManualesBatchRunner.class, "---- Se ha finalizado exitosamente la generacion del detalle de aplicaciones manuales");
			return 0;
		} catch (Throwable e) {
			throw new ShivaExcepcion(e);
		}
	}
}
