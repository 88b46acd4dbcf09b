/*
 * Coordinates processing of AVC CSV files by Spring Batch jobs through state kept in static
 * fields. validarJob accepts a job definition file only when the acuerdo number in its name lies
 * between 1 and 999 and matches the stored acuerdo, and records that number. validarArchivoCSV
 * accepts a CSV only when its name passes the service check, it was not processed before, and a
 * job was recorded for its acuerdo, so job validation must run first. run checks the arguments and
 * starts a ShivaCommandLineJobRunner; finish counts each finished job and exits with a mapped
 * status once the processed count equals the count given to setContadorArchivosAProcesar.
 */
package ar.com.zalvafen.shiva.batch.springbatch.launcher;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IAcuerdoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.batch.core.launch.support.ExitCodeMapper;
import org.springframework.batch.core.launch.support.SimpleJvmExitCodeMapper;

/**
 * All counters and collections are static, so every instance shares them and they accumulate
 * across calls in one JVM; nothing in this class resets them.
 */
public class CommandLineJobRunner {

    /**
     * Expected number of jobs that finish compares with contadorArchivosProcesados; within this
     * class only setContadorArchivosAProcesar changes it.
     */
    static int contadorArchivosAProcesar = 0;
    static int contadorArchivosProcesados = 0;
    static int contadorArchivosErroneos = 0;
    static int contadorArchivosOK = 0;
    static List<String> listaNumerosDeAcuerdoJobs = new ArrayList<>();
    /**
     * Keyed by the acuerdo number text taken from a job file name, with the job name as value;
     * validarArchivoCSV looks CSV acuerdo numbers up here.
     */
    static Map<String, String> mapNumerosDeAcuerdoJobs = new HashMap<>();
    /**
     * Gets the acuerdo number of every CSV that passes the name check and was not processed
     * before, whether or not a job exists for it.
     */
    static List<String> listaNumerosDeAcuerdoCSV = new ArrayList<>();
    static List<String> listaArchivosValidosAProcesar = new ArrayList<>();
    /**
     * Read once when the class loads; listarCSV reads the same property into its own local
     * variable instead.
     */
    static String pathOrigen = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico");
    /**
     * Gets a job or CSV file name with the value 2 when validarJob or validarArchivoCSV rejects
     * it; a job whose acuerdo part is not numeric is not recorded here.
     */
    static Map<String, Integer> mapSystemExits = new HashMap<>();

    /**
     * Ejecuta un job e informa un codigo de status segun la forma en que ha finalizado su ejecucion.
     *
     * @param arguments
     *            Parametro de inicializacion del Job.
     */
    public void run(String[] arguments) {
        ShivaCommandLineJobRunner runner = null;
        ExitStatusBatchService exitStatus = null;
        Traza.auditoria(CommandLineJobRunner.class, "[SPRINGBATCH] Se ha iniciado el Batch para el procesamiento de archivos avc");
        try {
            init(arguments);
            runner = new ShivaCommandLineJobRunner();
            exitStatus = runner.start(arguments);
        } catch (Exception e) {
            // Exceptions from init or start are only logged; finish still runs and, with
            // exitStatus still null, returns without exiting.
            Traza.error(CommandLineJobRunner.class, e.getMessage(), e);
        } finally {
            finish(runner, exitStatus);
        }
    }

    /**
     * Metodo usado para inicializar la clase.
     *
     * @param arguments
     *            argumentos de ejecucion del job
     * @throws ShivaExcepcion
     *             si la cantidad de parametros es menor a 2
     */
    private void init(String[] arguments) throws ShivaExcepcion {
        StringBuilder builder = new StringBuilder();
        for (String value : arguments) {
            builder.append(" " + value);
        }

        Traza.auditoria(CommandLineJobRunner.class, "[INICIO - CommandLineJobRunner] Args:" + builder.toString());
        Traza.auditoria(getClass(), " ");

        // Only the count is checked; the values are passed unchanged to the job runner.
        if (arguments.length < 2) {
            throw new ShivaExcepcion("La cantidad de parametros debe ser como minimo 2");
        }

    }

    private void finish(ShivaCommandLineJobRunner runner, ExitStatusBatchService exitStatus) {
        // Sin status no hubo ejecucion del job (error previo ya registrado)
        if (exitStatus == null) {
            return;
        }
        if (exitStatus.getThrowable() != null) {
            Traza.error(CommandLineJobRunner.class, "[SPRINGBATCH] Ha ocurrido un error. : ", exitStatus.getThrowable());
        }

        String message = "[FIN - CommandLineJobRunner] Exit Status: " + exitStatus.getExitStatus() + " Message: " + exitStatus.getMensaje();
        // Counts every job that produced a status, whether it succeeded or failed.
        contadorArchivosProcesados++;
        Traza.auditoria(CommandLineJobRunner.class, message);
        Traza.auditoria(CommandLineJobRunner.class, "Contador Archivos A PROCESAR: " + contadorArchivosAProcesar);
        Traza.auditoria(CommandLineJobRunner.class, "Contador Archivos PROCESADOS: " + contadorArchivosProcesados);
        // Exit happens only on the last expected job, e.g. with the expected count set to 3 the
        // first two calls only log and the third exits. Left at 0, the processed count is already
        // 1 here and the branch is not taken unless the setter raises the target.
        if (contadorArchivosAProcesar == contadorArchivosProcesados) {
            Traza.auditoria(CommandLineJobRunner.class, "Se procesaron todos los archivos.");
            ExitCodeMapper exitCodeMapper = new SimpleJvmExitCodeMapper();
            // SimpleJvmExitCodeMapper turns the Spring Batch exit code text into a JVM status,
            // COMPLETED becoming 0 and unmapped codes its generic error status, so only the status
            // of this last job sets the process result.
            runner.exit(exitCodeMapper.intValue(exitStatus.getExitStatus().getExitCode()));
        }
    }

    private static List<String> listarCSV() throws FileNotFoundException, NegocioExcepcion, IOException {
        String pathOrigen = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico");
        Traza.auditoria(CommandLineJobRunner.class, "INPUT DIRECTORY: " + pathOrigen);
        File folder = new File(pathOrigen);

        if (!folder.exists()) {
            Traza.error(CommandLineJobRunner.class, "Error! La ruta de configuraci\u00f3n de los archivos CSV  no existe. Ruta actual: " + folder);
            // System.exit does not return, so callers do not get the null below back.
            System.exit(1);
            return null;
        }
        List<String> listaDeArchivos = listFilesCSVForFolder(folder);
        return listaDeArchivos;
    }

    private static List<String> listarJobs(IAcuerdoServicio acuerdoServicioImpl) throws FileNotFoundException, NegocioExcepcion, IOException {
        String pathJobs = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico.configuracion");

        File folder = new File(pathJobs);
        // Chequeo que la ruta exista
        if (folder.exists()) {
            List<String> listaDeJobs = listFilesXMLForFolder(folder);
            return listaDeJobs;
        }
        Traza.error(CommandLineJobRunner.class, "Error! La ruta de configuraci\u00f3n de los archivos XML definici\u00f3n de procesamiento no existe. Ruta actual: " + folder);
        System.exit(1);
        return null;
    }

    // ****** Recorre el directorio de los archivos CSV
    public static List<String> listFilesCSVForFolder(final File folder) throws IOException {
        List<String> filenames = new LinkedList<String>();
        // Recorro el directorio para ver que archivos CSV estan disponibles para procesar
        for (File fileEntry : folder.listFiles()) {
            if (fileEntry.isDirectory()) {
                listFilesCSVForFolder(fileEntry);
            } else {
                // The test is a case-sensitive substring match, so a name such as data.csv.bak is
                // listed and DATA.CSV is not; the same rule applies to .xml files below.
                if (fileEntry.getName().contains(".csv")) {
                    // Valido que el archivo no este vacio
                    if (!ControlArchivo.isFileEmpty(fileEntry)) {
                        // Cargo la lista de archivos para procesar
                        filenames.add(fileEntry.getName());
                    } else {
                        Traza.auditoria(CommandLineJobRunner.class, "El archivo " + fileEntry.getName() + " se encuentra vac\u00edo.");
                    }
                }
            }
        }
        return filenames;
    }

    // ****** Recorre el directorio de los archivos XMLS
    public static List<String> listFilesXMLForFolder(final File folder) throws NegocioExcepcion {
        List<String> filenames = new LinkedList<String>();
        // Recorro el directorio para ver que archivos de definicion de JOBs hay disponibles
        for (File fileEntry : folder.listFiles()) {
            if (fileEntry.isDirectory()) {
                listFilesXMLForFolder(fileEntry);
            } else {
                if (fileEntry.getName().contains(".xml")) {
                    // Cargo la lista de archivos de definicion
                    filenames.add(fileEntry.getName());
                }
            }
        }
        return filenames;
    }

    public static boolean validarJob(String filename, IAcuerdoServicio acuerdoServicioImpl) throws NegocioExcepcion {
        // Expects names such as definicionProcesamientoArchivoAvcAcuerdo.12.xml: the text before
        // the first dot is the job name and the second part the acuerdo number. A name without a
        // dot makes result[1] throw ArrayIndexOutOfBoundsException, which is not caught here.
        String[] result = filename.split("\\.");

        String nombreJob = result[0];
        String numeroDeAcuerdoJob = result[1];
        // Verifico que el job tenga el formato correcto para procesarlo

        try {
            // A non-numeric acuerdo part goes to the NumberFormatException catch, which rejects
            // the file without adding it to mapSystemExits.
            int numeroDeAcuerdoInt = Integer.parseInt(numeroDeAcuerdoJob);
            Traza.auditoria(CommandLineJobRunner.class, "NOMBRE JOB: " + nombreJob);
            Traza.auditoria(CommandLineJobRunner.class, "NUMERO DE ACUERDO JOB: " + numeroDeAcuerdoJob);
            // Verifico que el nombre de archivo sea igual al job que importa los archivos
            if (nombreJob.equals("definicionProcesamientoArchivoAvcAcuerdo") && numeroDeAcuerdoInt >= 1 && numeroDeAcuerdoInt <= 999) {
                // Busco en la entidad acuerdo
                ShvParamAcuerdo acuerdo = acuerdoServicioImpl.buscar(numeroDeAcuerdoJob);
                // The acuerdo is looked up by the text from the file name and its id compared as a
                // number, so 012 and 12 both match acuerdo 12; the map key below keeps the text as
                // written, and CSV names must match that text exactly.
                int numeroDeAcuerdoBuscado = acuerdo.getIdAcuerdo();
                Traza.auditoria(CommandLineJobRunner.class, "ACUERDO BUSCADO EN BASE: " + numeroDeAcuerdoBuscado);
                Traza.auditoria(CommandLineJobRunner.class, "ACUERDO ARCHIVO DE ENTRADA: " + numeroDeAcuerdoInt);
                // Controlo si el acuerdo de job coincide con el de la tabla
                if (numeroDeAcuerdoBuscado == numeroDeAcuerdoInt) {
                    // COLOCO en map los jobs y numerosDeAcuerdos disponibles
                    mapNumerosDeAcuerdoJobs.put(result[1], result[0]);
                    listaNumerosDeAcuerdoJobs.add(numeroDeAcuerdoJob);
                    return true;
                } else {
                    Traza.auditoria(CommandLineJobRunner.class, "El XML de definicion no posee un acuerdo configurado. ");
                    mapSystemExits.put(nombreJob, 2);
                    return false;
                }
            } else {
                Traza.advertencia(CommandLineJobRunner.class, "Se encontro un job con nombre/formato erroneo. No se agregara a la lista de jobs disponibles. Archivo: " + filename);
                mapSystemExits.put(nombreJob, 2);
                return false;
            }
        } catch (NumberFormatException e) {
            Traza.advertencia(CommandLineJobRunner.class, "Se encontro un job con nombre/formato erroneo. No se agregara a la lista de jobs disponibles. Archivo: " + filename);
            return false;
        }
    }

    public static boolean validarArchivoCSV(String csv, IArchivoAVCSoporteServicio archivoAVCSoporteServicio) throws NegocioExcepcion, IOException {

        // CSV names are split on underscores and the second part is taken as the acuerdo, e.g.
        // A_12_B.csv gives 12. This runs before the name check, so a name without an underscore
        // throws ArrayIndexOutOfBoundsException instead of reaching the rejection mail.
        String[] result = csv.split("\\_");
        String numeroDeAcuerdoCSV = result[1];
        File file = new File(csv);
        // Valida el formato del nombre del archivo avc
        if (archivoAVCSoporteServicio.esNombreArchivoRegistroAVCDinamico(csv)) {
            // A stored record with the same file name means the file was already processed; a mail
            // is sent and the file is skipped without touching the lists.
            ShvAvcArchivoAvc archivoAux = archivoAVCSoporteServicio.buscarArchivoAvcPorNombreArchivo(csv);
            if (!Validaciones.isObjectNull(archivoAux)) {
                archivoAVCSoporteServicio.enviarMailArchivoProcesadoAnteriormente(archivoAux);
                Traza.auditoria(CommandLineJobRunner.class, "Ya fue procesado anteriormente el archivo " + csv);
                return false;
            } else {
                listaNumerosDeAcuerdoCSV.add(numeroDeAcuerdoCSV);
                // Depends on validarJob having run for the job files first; with an empty map
                // every CSV is rejected here.
                if (mapNumerosDeAcuerdoJobs.containsKey(numeroDeAcuerdoCSV)) {
                    // Hay un job para el acuerdo, lo agrego a la lista de archivos para procesar
                    listaArchivosValidosAProcesar.add(csv);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            archivoAVCSoporteServicio.enviarMailPorNombreIncorrectoArchivoAVC(csv);
            Traza.auditoria(CommandLineJobRunner.class, "Se ha informado que el archivo " + csv + " es incorrecto y no lo puede procesar.");
            // The rejected CSV name is recorded with the same value 2 that validarJob uses for
            // rejected jobs.
            mapSystemExits.put(csv, 2);
            return false;
        }
    }

    /**
     * @return the contadorArchivosAProcesar
     */
    public static int getContadorArchivosAProcesar() {
        return contadorArchivosAProcesar;
    }

    /**
     * @param contadorArchivosAProcesar
     *            the contadorArchivosAProcesar to set
     */
    public static void setContadorArchivosAProcesar(int contadorArchivosAProcesar) {
        // This setter gives finish its target count, so it has to be called with the number of
        // jobs before they finish for the exit branch to trigger.
        CommandLineJobRunner.contadorArchivosAProcesar = contadorArchivosAProcesar;
    }

}
