/*
 * Generates the delinquency report once, up to the date passed as the first argument. main takes a
 * lock keyed to this batch so that a concurrent launch fails with status 1, checks the version
 * through the parameter service, and calls procesarTareaReporteMorosidad. That method delegates
 * the report to the valor service and converts any Throwable into a ShivaExcepcion, which main
 * logs before exiting with status 1. A successful run releases the lock and exits with status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;

import java.security.AccessControlException;

/**
 * Clase que implementa el main que será llamado por el batch del proceso
 * de generacion del reporte de morosidad.
 *
 */
public class ReporteMorosidadBatchRunner {

	/**
	 * Metodo que dispara el batch.
	 *
	 * @param args .
	 */
	public static void main(String[] args) {

		try {
			Traza.auditoria(ReporteMorosidadBatchRunner.class, "Se ha iniciado el Batch de Reporte de Morosidad");
			// If the lock cannot be taken, no report is produced and the handler below exits with
			// status 1.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_REPORTE_MOROSIDAD_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				Utilidad.verificarVersion(parametroServicio);

			// A missing argument throws an exception outside the caught types, so it leaves main
			// after the finally block; the value is passed on as received.
			String fechaHasta = args[0];

			procesarTareaReporteMorosidad(fechaHasta);

		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReporteMorosidadBatchRunner.class,
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			Traza.error(ReporteMorosidadBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);

		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReporteMorosidadBatchRunner.class,"Se ha finalizado el Batch para el proceso de Reporte de Morosidad");
		}

		System.exit(0);
	}

	/**
	 * Procesa el reporte de morosidad.
	 *
	 * @param fechaHasta the fecha hasta
	 * @throws ShivaExcepcion the shiva excepcion
	 */
	private static void procesarTareaReporteMorosidad(String fechaHasta)
			throws ShivaExcepcion {
		try {
			IValorServicio valorServicio = (IValorServicio) Configuracion.getBeanBatch("valorServicio");

            Traza.auditoria(ReporteMorosidadBatchRunner.class, "Se ha iniciado el proceso de Reporte de Morosidad");
            // The date string reaches the valor service unchanged; parsing and any validation of
            // it happen there, not in this runner.
            valorServicio.generarReporteMorosidad(fechaHasta);

            System.out.println("Se ha finalizado exitosamente el proceso Reporte de Morosidad");
            Traza.auditoria(ReporteMorosidadBatchRunner.class, "---- Se ha finalizado exitosamente el proceso Reporte de Morosidad");
		} catch (Throwable e) {
			// Both log lines are written before rethrowing, so the cause is recorded even though
			// main only logs the wrapper's message.
			Traza.error(ReporteMorosidadBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			Traza.advertencia(ReporteMorosidadBatchRunner.class, "---- Se ha finalizado con error en el proceso de Reporte de Morosidad");
			throw new ShivaExcepcion(e);
		}
	}
}
