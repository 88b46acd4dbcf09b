/*
 * Command-line entry point that processes the AVC record files from the input directory. It uses
 * the same lock, version check and error handling as the other batch runners, but takes no
 * arguments. Its exit code comes from the boolean that the reconciliation service returns: 0 when
 * every file was processed, 1 when any file failed, and also 1 when the lock is held or an
 * exception occurs.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;

import java.security.AccessControlException;

/**
 * Batch que procesa los archivos de registros AVC del directorio de entrada. Termina con 1 si algún
 * archivo no se pudo procesar.
 */
public class ProcesarArchivosAVCBatchRunner {

	private ProcesarArchivosAVCBatchRunner() {
	}

	/**
	 * @param args sin argumentos
	 */
	public static void main(String[] args) {
		int salida = 0;
		try {
			Traza.auditoria(ProcesarArchivosAVCBatchRunner.class, "Se ha iniciado el Batch de procesamiento de archivos AVC");
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_PROCESAR_ARCHIVOS_AVC_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
			// Unlike the other runners, procesar can return 1 without throwing, and then the
			// normal path ends with that code.
			salida = procesar(args);
		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ProcesarArchivosAVCBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ProcesarArchivosAVCBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			System.exit(1);
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ProcesarArchivosAVCBatchRunner.class, "Se ha finalizado el Batch de procesamiento de archivos AVC");
		}
		System.exit(salida);
	}

	private static int procesar(String[] args) throws ShivaExcepcion {
		try {
			IConciliacionServicio servicio = (IConciliacionServicio) Configuracion.getBeanBatch("conciliacionServicio");
			// false means some file could not be processed, even though no exception reached this
			// method.
			boolean ok = servicio.procesarArchivosRegistrosAVC();
			Traza.auditoria(ProcesarArchivosAVCBatchRunner.class, "---- Se ha finalizado el procesamiento de archivos AVC, resultado: " + (ok ? "OK" : "con errores"));
			// A partial failure becomes exit code 1 through the normal path, so the lock release
			// and the closing audit line still run before exiting.
			return ok ? 0 : 1;
		} catch (Throwable e) {
			throw new ShivaExcepcion(e);
		}
	}
}
