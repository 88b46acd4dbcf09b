/*
 * Runs the Tagetik operations batch once. It takes a single-instance lock, checks the version
 * through the parameter service, and asks the Tagetik service to generate the operations file up
 * to the date given as the first argument. A lock already held ends the process with status 1
 * before any work. Any failure during generation is wrapped in a ShivaExcepcion and also ends it
 * with status 1, while success releases the lock and exits with status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionesTagetikServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

/**
 * Clase que implementa el main que será llamado por el batch del proceso de
 * informar operaciones tagetik
 * 
 */
public class OperacionesTagetikBatchRunner {

	private OperacionesTagetikBatchRunner() {
		// No se hace nada
	}

	/**
	 * Metodo que dispara el batch.
	 * 
	 * @param args
	 *            .
	 */
	public static void main(String[] args) {

		try {
			Traza.auditoria(OperacionesTagetikBatchRunner.class, "Se ha iniciado el Batch para informar Operaciones tagetik");
			// A false result means the lock for this key could not be taken, so the
			// AccessControlException below ends the process with status 1.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_OPERACION_TAGETIK")) {
				throw new AccessControlException(
						Mensajes.LISTENER_UNICA_INSTANCIA);
			}

				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				Utilidad.verificarVersion(parametroServicio);
				
			// At least one argument is required; with none, the ArrayIndexOutOfBoundsException is
			// not among the caught types and leaves main after the finally block runs. The date
			// string is passed on as received, with no parsing here.
			String fechaHasta = args[0];
			
			procesarOperacionesTagetik(fechaHasta);
			
		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(OperacionesTagetikBatchRunner.class,
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// Reached when generation fails; the original cause is inside the wrapped exception,
			// whose stack trace goes to standard error.
			Traza.error(OperacionesTagetikBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
			
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza
					.auditoria(OperacionesTagetikBatchRunner.class, "Se ha finalizado el Batch para informar Operaciones tagetik");
		}

		System.exit(0);
	}

	/**
	 * Generar archivo operaciones tagetik.
	 *
	 * @param fechaHasta the fecha hasta
	 * @throws ShivaExcepcion the shiva excepcion
	 */
	private static void procesarOperacionesTagetik(String fechaHasta)
			throws ShivaExcepcion {
		try {
			IOperacionesTagetikServicio servicio = (IOperacionesTagetikServicio) Configuracion
					.getBeanBatch("operacionesTagetikServicio");

            Traza.auditoria(OperacionesTagetikBatchRunner.class,"Se ha iniciado el proceso para informar Operaciones tagetik");
            // Because the surrounding catch takes Throwable, any error from the service, checked
            // or unchecked, reaches main as a ShivaExcepcion.
            servicio.generarArchivoOperacionesTagetik(fechaHasta);

            System.out.println("Se ha finalizado exitosamente el prceso para informar Operaciones tagetik");
            Traza.auditoria(OperacionesTagetikBatchRunner.class, "---- Se ha finalizado exitosamente el prceso para informar Operaciones tagetik");
			
		} catch (Throwable e) {
			Traza.error(OperacionesTagetikBatchRunner.class,
					"Se ha producido un error en el proceso batch", e);
			Traza
					.advertencia(
							OperacionesTagetikBatchRunner.class,
							"---- Se ha finalizado con error en el proceso para informar Operaciones tagetik");
			throw new ShivaExcepcion(e);
		}
	}
}
