/*
 * Runs the batch that reports truncated operations in a single pass. After taking a per-batch lock
 * and checking the version, it hands the first argument, a cutoff date string, to the
 * truncated-operations service, which generates the file. If the lock is already held, the process
 * exits with status 1 without doing anything. A failure inside generation is logged, wrapped in a
 * ShivaExcepcion and also ends with status 1, and a clean run releases the lock and exits with
 * status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionesTruncasServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

/**
 * Clase que implementa el main que será llamado por el batch del proceso de
 * informar operaciones truncas
 */
public class OperacionesTruncasBatchRunner {

	private OperacionesTruncasBatchRunner() {
		// No se hace nada
	}

	/**
	 * Metodo que dispara el batch.
	 *
	 * @param args .
	 */
	public static void main(String[] args) {

		try {
			Traza.auditoria(OperacionesTruncasBatchRunner.class, "Se ha iniciado el Batch para informar Operaciones truncas");
			// When setLock returns false, the lock for this key is not available, and the handler
			// below prints the message and exits with status 1.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_OPERACION_TRUNCAS_BATCH")) {
				throw new AccessControlException(
						Mensajes.LISTENER_UNICA_INSTANCIA);
			}

				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				Utilidad.verificarVersion(parametroServicio);

			// main expects the date in args[0]; an empty argument array throws an exception that
			// none of the catches handle, so it escapes main once finally has released the lock.
			String fechaHasta = args[0];

			procesarOperacionesTruncas(fechaHasta);

		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(OperacionesTruncasBatchRunner.class,
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// Only the wrapper's message is logged here; the full chain, including the service's
			// original error, is printed to standard error.
			Traza.error(OperacionesTruncasBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);

		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza
					.auditoria(OperacionesTruncasBatchRunner.class, "Se ha finalizado el Batch para informar Operaciones truncas");
		}

		System.exit(0);
	}

	/**
	 * Generar archivo operaciones truncas.
	 *
	 * @param fechaHasta the fecha hasta
	 * @throws ShivaExcepcion the shiva excepcion
	 */
	private static void procesarOperacionesTruncas(String fechaHasta)
			throws ShivaExcepcion {
		try {
			IOperacionesTruncasServicio servicio = (IOperacionesTruncasServicio) Configuracion
					.getBeanBatch("operacionesTruncasServicio");

            Traza.auditoria(OperacionesTruncasBatchRunner.class,"Se ha iniciado el proceso para informar Operaciones truncas");
            // The date is forwarded untouched, and any Throwable from this call is turned into a
            // ShivaExcepcion by the catch below.
            servicio.generarArchivoOperacionesTruncas(fechaHasta);

            System.out.println("Se ha finalizado exitosamente el prceso para informar Operaciones truncas");
            Traza.auditoria(OperacionesTruncasBatchRunner.class, "---- Se ha finalizado exitosamente el prceso para informar Operaciones truncas");

		} catch (Throwable e) {
			Traza.error(OperacionesTruncasBatchRunner.class,
					"Se ha producido un error en el proceso batch", e);
			Traza
					.advertencia(
							OperacionesTruncasBatchRunner.class,
							"---- Se ha finalizado con error en el proceso para informar Operaciones truncas");
			throw new ShivaExcepcion(e);
		}
	}
}
