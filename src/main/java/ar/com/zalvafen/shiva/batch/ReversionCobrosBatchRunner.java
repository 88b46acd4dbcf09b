/*
 * Reverses collections by processing each reversal file in a configured directory, as a batch with
 * three exit statuses. main takes a single-instance lock, checks the version and calls
 * procesarTareaReversionCobros. That method lists the directory with the name filter from
 * filtrarArchivosDeReversion and hands each match to the IDescobroOrigenCobradorServicio bean. A
 * file the service answers false for leads to exit 2. A file that throws is logged, the remaining
 * files still run, and afterwards the method throws, giving exit 1.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroOrigenCobradorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.io.File;
import java.io.FilenameFilter;
import java.security.AccessControlException;
import java.util.List;

public class ReversionCobrosBatchRunner{
	
	private ReversionCobrosBatchRunner() {
		super();
	}
		
	/**
	 * Metodo principal, ejecutador del batch. Realiza las acciones necesarias y
	 * en caso de terminar la ejecucion correctamente devuelve un codigo de terminacion 0,
	 * 2 si algun archivo no se proceso correctamente, caso contrario 1.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		try {
			Traza.auditoria(ReversionCobrosBatchRunner.class, "Se ha iniciado el Batch para la reversion de cobros");

			// A false result means the lock was not obtained; the exception below exits with
			// status 1.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_REVERSION_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);

			// False means the service answered false for at least one file; thrown failures
			// instead reach the catches with status 1.
			if (!procesarTareaReversionCobros()) {
				System.exit(2);
			}

		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReversionCobrosBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			Traza.error(ReversionCobrosBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReversionCobrosBatchRunner.class, "Se ha finalizado el Batch para la reversion de cobros");
		}

		System.exit(0);
	}
	
	/**
	 * Toma todos los archivos del <code>directorio.archivosReversiones</code> y posteriormente los procesa.
	 * @return boolean si el procesamiento de uno o varios archivos salio con errores o no.
	 * @throws ShivaExcepcion
	 */
	private static boolean procesarTareaReversionCobros() throws ShivaExcepcion {
		try {
			IDescobroOrigenCobradorServicio descobroServicio = (IDescobroOrigenCobradorServicio)
					Configuracion.getBeanBatch("descobroOrigenCobradorServicio");
			// These locals carry per-file outcomes out of the loop: huboErrorArchivo and excepcion
			// record thrown failures, resultadoProcesamiento the service's false answers.
			boolean huboErrorArchivo = false;
			Exception excepcion = null;
			boolean resultadoProcesamiento = true;
			Traza.auditoria(ReversionCobrosBatchRunner.class, "Se ha iniciado el proceso de Reversion de Cobros");
			try {
				FilenameFilter filtroArchivo = filtrarArchivosDeReversion();
				File directorio = ControlArchivo.getDirectorio(
						Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosReversiones"));
				// With no matching file, a warning is logged and the method still returns true, so
				// main exits with 0.
				if (ControlArchivo.existeArchivosEnUnDirectorio(directorio, filtroArchivo)) {
					List<File> archivos = ControlArchivo.listaArchivosEnUnDirectorio(directorio, filtroArchivo);
					for (File archivo : archivos) {
						// Each file has its own try, so one failing file does not stop the rest of
						// the list.
						try {
							if (!descobroServicio.procesarArchivoReversion(archivo)) {
								// Once false it stays false, whatever later files return.
								if (resultadoProcesamiento) {
									resultadoProcesamiento = false;
								}
							}
							System.out.println("Se ha procesado el archivo " + archivo.getName() + " correctamente.");
							Traza.auditoria(ReversionCobrosBatchRunner.class,
									"Se ha procesado el archivo " + archivo.getName() + " correctamente.");
						} catch (Exception e) {
							// Only the latest exception is kept. Example: with files A, B and C,
							// where B throws and C returns false, all three are attempted, then
							// B's exception is thrown, so the run exits with 1 rather than 2.
							huboErrorArchivo = true;
							excepcion = e;
							System.err.println("Se ha producido un error al procesar el archivo " + archivo.getName());
							Traza.error(ReversionCobrosBatchRunner.class,
									"Se ha producido un error al procesar el archivo " + archivo.getName(), e);
						}
					}
				} else {
					System.out.println("No se ha encontrado ningún archivo con el formato "
							+ "[Nombre Aplicación].ReversionOperaciones.[fecha].[cobrador Origen]");
					Traza.advertencia(ReversionCobrosBatchRunner.class,
							"No se ha encontrado ningún archivo con el formato "
									+ "[Nombre Aplicación].ReversionOperaciones.[fecha].[cobrador Origen]");
				}
			} catch (Exception e) {
				// Failures while reading or listing the directory end the run before any per-file
				// result is checked.
				throw new NegocioExcepcion(e);
			}
			if (huboErrorArchivo) {
				// A thrown file error outranks a false result; this ShivaExcepcion is caught by
				// the outer catch and wrapped once more.
				throw new ShivaExcepcion(excepcion.getMessage(), excepcion);
			}

			System.out.println("Se ha finalizado exitosamente el proceso de Reversion de Cobros");
			Traza.auditoria(ReversionCobrosBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de Reversion de Cobros");
			return resultadoProcesamiento;
		} catch (Throwable e) {
			Traza.error(ReversionCobrosBatchRunner.class, "Se ha producido un error en el proceso batch",
					e);
			Traza.advertencia(ReversionCobrosBatchRunner.class, "---- Se ha finalizado con error en el proceso de Reversion de Cobros");
			throw new ShivaExcepcion(e);

		}
	}
	
	/**
	 * Filtra el directorio por archivos con formato nombre de archivo de reversion.
	 * 
	 * @return el filtro de archivos.
	 */
	private static FilenameFilter filtrarArchivosDeReversion() {
		// Names that fail validation, including those whose check throws ValidacionExcepcion, are
		// skipped rather than aborting the listing.
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				try {
					if (!Validaciones.esNombreArchivoReversion(name)) {
						return false;
					} else {
						return true;
					}
				} catch (ValidacionExcepcion e) {
					return false;
				}
			}
		};
	}
}
