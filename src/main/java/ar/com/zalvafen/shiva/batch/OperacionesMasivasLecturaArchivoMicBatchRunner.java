/*
 * Reads the MIC output files of bulk operations in a batch run. Under its own file lock and after
 * the version check, it processes each file in the configured output directory that passes the
 * service's filter, and moves each processed file to the historical directory. Unless an exception
 * escapes, it then asks the service to update the bulk operation counters and the state of
 * operations with no records in process. A failure on one file is logged and counted but does not
 * stop the other files. The exit code is 0 when every file found was processed, 2 when any failed
 * or none matched, and 1 on a lock refusal or an exception.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ValidarAuxiliarSingleton;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.io.File;
import java.io.FilenameFilter;
import java.security.AccessControlException;
import java.util.List;

public class OperacionesMasivasLecturaArchivoMicBatchRunner {

    private OperacionesMasivasLecturaArchivoMicBatchRunner() {
    }

    public static void main(String[] args) {
        boolean error = false;
        // Exit code for the normal path; it stays 0 unless the file step reports an unsuccessful
        // result.
        int salida = 0;

        try {

            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha iniciado el Batch para operaciones masivas lectura Mic");

            if (UnicaInstanciaFileKey.setLock("LOCK_KEY_OPERACIONES_MASIVAS_BATCH_LECTURA_MIC")) {
                Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                        "1.- ===================================================================================");

                final IParametroServicio parametroServicio = (IParametroServicio) Configuracion
                        .getBeanBatch("parametroServicio");

                Utilidad.verificarVersion(parametroServicio);

                // The returned flag is true only when at least one file was found and none failed.
                // For example, with three files of which one throws, the flag is false and the
                // exit code becomes 2.
                error = procesarTareaOperacionesMasivas();

                if (!error) {
                    // Valor de salida distinto cuando el procesamiento de archivos no fue exitoso.
                    salida = 2;
                }

                Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                        "FIN ===================================================================================");
            } else {
                // A refused lock goes to the first catch and ends with exit code 1.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
        } catch (final AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(OperacionesMasivasLecturaArchivoMicBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            // Each failure branch logs exit code 1 before exiting, matching the "Salida" line that
            // the normal path writes.
            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class, "===== Salida: 1");
            System.exit(1);
        } catch (final ShivaExcepcion e) {
            Traza.error(OperacionesMasivasLecturaArchivoMicBatchRunner.class, e.getMessage());
            System.err.println(Utilidad.getStackTrace(e));
            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class, "===== Salida: 1");
            System.exit(1);
        } finally {
            UnicaInstanciaFileKey.releaseLock();

            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "FIN PROCESO============================================================================");
            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha finalizado el Batch para OPERACIONES MASIVAS lectura mic");
        }

        // Reached only after a normal run, so the logged and returned code is either 0 or 2.
        Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class, "===== Salida: " + salida);
        System.exit(salida);
    }

    private static boolean procesarTareaOperacionesMasivas() throws ShivaExcepcion {
        // Starts as true but is overwritten by the file step's result. An exception before that
        // leaves through the catch, so the initial value is never returned.
        boolean error = true;
        try {

            final IOperacionMasivaServicio operacionMasivaServicio =
                    (IOperacionMasivaServicio) Configuracion
                    .getBeanBatch("operacionMasivaServicio");

            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "- Se ha comenzado a procesar los archivos mic del dia");

            // File processing comes first. The counter update and the state update below run
            // afterwards whatever it returns, because a false result is not an exception.
            error = procesarArchivosInterfazMicSalida();

            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha actualizan los contadores de las operacion masiva");
            operacionMasivaServicio.actualizarContadoresEnOperacionesMasivas();

            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha creado los cobros de las operacion masiva");
            operacionMasivaServicio.actualizarEstadoOperacionesMasivasSinRegistrosEnProceso();

        } catch (final Throwable e) {
            // Exceptions from the file step arrive here already logged and wrapped, so they are
            // logged again and wrapped in another ShivaExcepcion.
            Traza.error(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha producido un error en el proceso batch", e);
            Traza.advertencia(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "---- Se ha finalizado con error en el proceso de Operaciones Masivas lectura mic");
            throw new ShivaExcepcion(e);
        }
        return error;
    }

    private static boolean procesarArchivosInterfazMicSalida() throws NegocioExcepcion, ShivaExcepcion {
        try {
            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "- Se ha iniciado la busqueda de archivos de Salida Operacion Masiva Mic ");

            // Counts the files whose processing or move threw; it is read once after the loop.
            int contadorError = 0;
            try {

                final IOperacionMasivaServicio operacionMasivaServicio =
                        (IOperacionMasivaServicio) Configuracion
                        .getBeanBatch("operacionMasivaServicio");

                // The filter comes from the service and decides which file names in the directory
                // are taken as MIC output files.
                final FilenameFilter filtroArchivo = operacionMasivaServicio.filtrarArchivosEntradaDeOperacionMasivaMic();

                // Obtengo el nombre del directorio desde el archivo shiva.properties
                final File dir =
                        ControlArchivo.getDirectorio(Propiedades.SHIVA_PROPIEDADES
                        .getString("batch.directorio.operacionesMasivas.salida"));

                // modulo que busca que exista archivos en el directorio indicado y los
                // procesa.
                if (ControlArchivo.existeArchivosEnUnDirectorio(dir, filtroArchivo)) {
                    // captura lista de archivos pendientes a procesar en un directorio
                    final List<File> archivos = ControlArchivo.listaArchivosEnUnDirectorio(dir, filtroArchivo);

                    // The logged count falls back to 0 for a null list.
                    Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                            "- Se han encontrado "
                            + (archivos != null ? archivos.size() : 0)
                            + " archivos.");

                    // algoritmo que realiza el procesamiento del archivo encontrado
                    for (final File archivo : archivos) {
                        try {

                            // The singleton is reset and given the current file name before each
                            // file, so state kept there for one file does not carry over to the
                            // next.
                            ValidarAuxiliarSingleton.getInstance().reIniciar();
                            ValidarAuxiliarSingleton.getInstance().setCurrentfileName(archivo.getName());

                            // Procesar archivo MIC salida
                            operacionMasivaServicio.procesarArchivoInterfazMicSalida(archivo);

                            // The move to the historical directory happens only after processing
                            // returns normally, so a file whose processing throws stays in the
                            // output directory. A failure in the move itself is also counted as a
                            // file error.
                            ControlArchivo.moverArchivo(archivo.getName(), Propiedades.SHIVA_PROPIEDADES
                                    .getString("batch.directorio.operacionesMasivas.salida"),
                                    Propiedades.SHIVA_PROPIEDADES
                                    .getString("batch.directorio.operacionesMasivas.historico"));

                            System.out.println("Se ha procesado el archivo " + archivo.getName() + " correctamente.");
                            Traza.auditoria(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                                    "Se ha procesado el archivo " + archivo.getName() + " correctamente.");

                        } catch (final Exception e) {
                            // The error is reported and counted, and the loop goes on with the
                            // next file.
                            System.err.println("Se ha producido un error al procesar el archivo " + archivo.getName()
                                    + " " + e.getMessage());

                            Traza.error(OperacionesMasivasLecturaArchivoMicBatchRunner.class, "Se ha producido un error"
                                    + " al procesar el archivo "
                                    + archivo.getName(), e);

                            // Sumo 1 a los archivos que hubo un erro al procesarlo
                            contadorError++;
                        }
                    }
                    // Any failure makes the whole step unsuccessful. For example, 4 files with 1
                    // failure return false, even though 3 were processed and moved.
                    if (contadorError > 0) {
                        // Se produjo un error al procesar.
                        return false;
                    } else {
                        // No se produjo ningun error al procesar.
                        return true;
                    }

                } else {
                    // INFORMA NO SE HA ENCONTRADO NINGUNN ARCHIVO
                    System.out.println("No se ha encontrado ningún archivo con el formato [Nombre "
                            + "Aplicación].OperacionesMasivas.MIC.Salida.[fecha]");

                    Traza.advertencia(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                            "No se ha encontrado ningún archivo con el formato [Nombre "
                            + "Aplicación].OperacionesMasivas.MIC.Salida.[fecha]");

                    // Finding no matching file also counts as unsuccessful, which gives exit code
                    // 2 in main.
                    return false;
                }
            } catch (final Exception e) {
                // Setup failures such as the bean lookup, directory resolution or listing end the
                // method here, unlike per-file errors, and are wrapped as NegocioExcepcion.
                throw new NegocioExcepcion(e);
            }

        } catch (final Throwable e) {
            // The failure is logged and wrapped as ShivaExcepcion; the caller logs it and wraps it
            // once more.
            Traza.error(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "Se ha producido un error en el proceso batch", e);
            Traza.advertencia(OperacionesMasivasLecturaArchivoMicBatchRunner.class,
                    "---- Se ha finalizado con error en el proceso de lectura de operacion masivas");
            throw new ShivaExcepcion(e);
        }
    }

}
