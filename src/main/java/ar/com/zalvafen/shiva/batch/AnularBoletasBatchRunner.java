/*
 * Cancels pending "sin valor" boletas up to the cut-off given in args[0], as a single-instance
 * batch. main locks the key, verifies the version through the parameter service, then
 * procesarAnularBoletas fetches boletaSinValorServicio and calls anularBoletasPendientes. Any
 * Throwable from that work returns as ShivaExcepcion, which main logs with an error and a warning
 * before exiting with status 1. A lock conflict also exits 1, and a full run exits 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

/**
 * Batch para la anulacion de las boleta cargadas de tipo "sin valor"
 */
public class AnularBoletasBatchRunner {

	/**
	 * Private so the class is used only through its static main.
	 */
	private AnularBoletasBatchRunner() {

	}

	/**
	 * @param args
	 *            args[0]: fecha hasta la cual se anulan las boletas pendientes
	 */
	public static void main(String[] args) {

		try {

			Traza.auditoria(AnularBoletasBatchRunner.class, "Se ha iniciado el Batch para la Anulacion de boletas");

			// Se verifica que sea la unica instancia de este proceso.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_ANULAR_BOLETA_BATCH")) {
				// Another holder of the key stops this run here; main's first catch exits with
				// status 1.
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");

			Utilidad.verificarVersion(parametroServicio);

			// Read without a length check and passed to the service as a plain string.
			String fechaHasta = args[0];

			procesarAnularBoletas(fechaHasta);

		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(AnularBoletasBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(AnularBoletasBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			Traza.advertencia(AnularBoletasBatchRunner.class, "---- Se ha finalizado con error en el proceso de Anulacion de boletas");
			System.exit(1);

		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(AnularBoletasBatchRunner.class, "Se ha finalizado el Batch para la Anulacion de boletas");
		}

		// Reached only when neither catch ran, since both call System.exit(1).
		System.exit(0);

	}

	/**
	 * En este procedimiento se realiza el proceso de anular las boletas pendientes.
	 * 
	 * @param fechaHasta
	 * @throws ShivaExcepcion
	 */
	private static void procesarAnularBoletas(String fechaHasta) throws ShivaExcepcion {

		try {
			IBoletaSinValorServicio servicio = (IBoletaSinValorServicio) Configuracion.getBeanBatch("boletaSinValorServicio");
			Traza.auditoria(AnularBoletasBatchRunner.class, "Se ha iniciado el proceso de Anulacion de boletas");
			servicio.anularBoletasPendientes(fechaHasta);
			System.out.println("Se ha finalizado exitosamente el proceso de Anulacion de boletas");
			Traza.auditoria(AnularBoletasBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de Anulacion de boletas");
		} catch (Throwable e) {
			// No logging here: wrapping lets main's ShivaExcepcion catch record the failure once,
			// with its stack trace printed to stderr.
			throw new ShivaExcepcion(e);
		}
	}

}
