/*
 * Pairs AVC CSV files in the input directory with per-agreement XML job definitions in the
 * configuration directory, then launches one job run for each matched file. It lists both
 * directories and checks each XML name against the agreement table. It then checks each CSV name
 * through the AVC support service, and only CSVs whose agreement number has an accepted XML are
 * run. Results build up in static lists and maps that all methods share, so jobs must be validated
 * before CSVs, because CSV validation reads the job map. A file lock keeps the batch to one
 * instance, and the process ends through System.exit.
 */
package ar.com.zalvafen.shiva.batch.springbatch.launcher;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.springbatch.configuration.SpringBatchConfiguracion;
import ar.com.zalvafen.shiva.negocio.servicios.IAcuerdoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcesarArchivosAvcDinamicoBatchRunner {
	
	/**
	 * All fields and methods are static, so the class is only used through main.
	 */
	private ProcesarArchivosAvcDinamicoBatchRunner(){
		
	}
	
	/**
	 * Of these counters, only contadorArchivosAProcesar is assigned here: it is set to the number
	 * of CSVs that passed validation and is handed to the job runner.
	 */
	static int contadorArchivosAProcesar = 0;
	static int contadorArchivosProcesados = 0;
	static int contadorArchivosErroneos = 0;
	static int contadorArchivosOK = 0;
	static List<String> listaNumerosDeAcuerdoJobs = new ArrayList<String>();
	/**
	 * Maps agreement number to the first segment of the XML name; the launch loop joins the two to
	 * rebuild the job name.
	 */
	static Map<String, String> mapNumerosDeAcuerdoJobs = new HashMap<String, String>();
	/**
	 * Agreement numbers of every well-named CSV not processed before, whether or not a job exists
	 * for it; repeats appear when several CSVs share an agreement.
	 */
	static List<String> listaNumerosDeAcuerdoCSV = new ArrayList<String>();
	/**
	 * CSV names that also have a matching job; these are the only files launched, in the order
	 * they were listed.
	 */
	static List<String> listaArchivosValidosAProcesar = new ArrayList<String>();
	/**
	 * Read once when the class loads; used to list the CSVs and passed to every job as the
	 * file.path parameter.
	 */
	static String pathOrigen = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico");
	/**
	 * Exit codes keyed by name: 2 under the first XML segment for definitions validarJob rejects
	 * (bad name, range or missing agreement), 1 under the agreement number for CSVs with no job.
	 */
	static Map<String, Integer> mapSystemExits = new HashMap<String, Integer>();

	public static void main(String[] args) {
        boolean resultado = true;
		try {
			// If another instance holds this lock key, setLock returns false and the catch below
			// ends the process with code 1.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_PROCESAR_ARCHIVO_AVC_DINAMICO_BATCH")) {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
			resultado = procesarTareaProcesarArchivosAvcDinamico();
			
        } catch (java.security.AccessControlException e) {
        	System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
        	Traza.error(ProcesarArchivosAvcDinamicoBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (ShivaExcepcion e){
        	Traza.error(ProcesarArchivosAvcDinamicoBatchRunner.class, e.getMessage());
        	System.err.println(Utilidad.getStackTrace(e));
        	System.exit(1);
        } finally{
        	UnicaInstanciaFileKey.releaseLock();
        	Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se ha finalizado el Batch para el proceso de archivos Avc");
        }
		// resultado is false only when some CSV had no matching job, which gives exit code 1;
		// otherwise 0.
		if(resultado){
			System.out.println("Se ha finalizado exitosamente, el Batch para el proceso de archivos Avc");
			Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "---- Se ha finalizado exitosamente, el Batch para el proceso de archivos Avc");
			System.exit(0);
		}
		else{
			System.out.println("Se ha finalizado con algun error, el Batch para el proceso de archivos Avc");
			Traza.advertencia(ProcesarArchivosAvcDinamicoBatchRunner.class, "---- Se ha finalizado con algun error, el Batch para el proceso de archivos Avc");
			System.exit(1);
		}
	}
	
	/**
	 * Runs the whole validate-then-launch sequence and returns false only when a well-named CSV
	 * has no matching job. The cases with nothing to run stop the JVM with code 0 inside this
	 * method instead of returning. Any Throwable, including ones from the services or the runner,
	 * is logged and rethrown wrapped in ShivaExcepcion.
	 */
	@SuppressWarnings({"squid:S1166"})
	private static boolean procesarTareaProcesarArchivosAvcDinamico() throws ShivaExcepcion {
		boolean salida = true;
		try{
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se ha iniciado la ejecucion del procesamiento de archivos Avc Dinamico");

                IParametroServicio parametroServicio = (IParametroServicio)SpringBatchConfiguracion.getBeanBatch("parametroServicio");
                // If this check throws, the catch below ends the batch before either directory is
                // read.
                Utilidad.verificarVersion(parametroServicio);

				IArchivoAVCSoporteServicio archivoAVCSoporteServicio = (IArchivoAVCSoporteServicio)SpringBatchConfiguracion.getBeanBatch("archivoAVCSoporteServicio");
				IAcuerdoServicio acuerdoServicio = (IAcuerdoServicio)SpringBatchConfiguracion.getBeanBatch("acuerdoServicio");
				List<String> listaJobs = listarJobs();
				List<String> archivosCSV = listarCSV();                  // lista con todos los archivos .csv del directorio de entrada

				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Procedo a validar nomenclatura y acuerdo de los archivos de configuracion encontrados.");

                // Must run before the CSV loop: validarArchivoCSV looks up mapNumerosDeAcuerdoJobs
                // to decide whether a CSV can be run.
                for (String job : listaJobs) {
                    validarJob(job, acuerdoServicio);
                } // se va llenando la lista de numerosDeAcuerdoJobs con validos y al mismo tiempo el map con cada nombre y numero de acuerdo.


				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Procedo a validar nomenclatura de los archivos a procesar encontrados.");

				// Validation may send a mail for a CSV that was already processed or badly named,
				// even when nothing is run later.
				for (String csv : archivosCSV) {
				    validarArchivoCSV(csv, archivoAVCSoporteServicio);
	            }

				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Listado de archivos (acuerdos) validos configurados en el directorio 'configuracion'.");
				for ( String elemento : listaNumerosDeAcuerdoJobs ) {
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, elemento);
				}

				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Listado de archivos a procesar validos en el directorio 'entrada'.");

				for ( String elemento : listaArchivosValidosAProcesar ) {
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, elemento);
				}

				contadorArchivosAProcesar = listaArchivosValidosAProcesar.size();   // cantidad de archivos validos para procesar


				// With no CSV agreement recorded there is nothing to run, so the JVM ends with
				// code 0; the assignment to salida has no effect once exit is called.
				if(listaNumerosDeAcuerdoCSV.isEmpty()){
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "No se encontro ningun CSV valido en el directorio para procesar. Finalizando ejecucion.");
					salida = false;
					System.exit(0);
				}

				if ( listaNumerosDeAcuerdoCSV.isEmpty() && listaNumerosDeAcuerdoJobs.isEmpty() ) {
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "No se encontro ningun CSV ni jobs validos en los directorios. Finalizando ejecucion.");
					salida = false;
					System.exit(0);
				}

				// CSVs are waiting but no definition was accepted, and this still ends with code
				// 0.
				if ( listaNumerosDeAcuerdoJobs.isEmpty() ) {
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "No se encontro ningun archivo de configuracion para procesar AVCs. Finalizando ejecucion.");
					salida = false;
					System.exit(0);
				}

				// Runs when at least one valid-named CSV has no valid job. After removeAll,
				// acuerdosCSV holds the agreements of valid-named CSVs that have no valid job, and
				// each one is recorded with code 1.
				if ( !listaNumerosDeAcuerdoJobs.containsAll(listaNumerosDeAcuerdoCSV)){
					// Example: CSV agreements [5, 5, 9] and job agreements [5] fail containsAll;
					// the set difference leaves {9}, which is recorded as 9→1.
					Set<String> acuerdosCSV = new HashSet <String> (listaNumerosDeAcuerdoCSV);
					Set<String> acuerdosJobs = new HashSet <String> (listaNumerosDeAcuerdoJobs);
					acuerdosCSV.removeAll (acuerdosJobs);

					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se encontro al menos un archivo .CSV que no tiene job asociado para procesarlo.");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Nro de acuerdo sin job asociado:" + acuerdosCSV);

					for(String csvSinJob:acuerdosCSV){
						mapSystemExits.put(csvSinJob,1);
					}
					salida = false;
				}
				
				// Reached when every CSV agreement lacked a job, since both lists are non-empty
				// here; the process then ends with code 0 even though salida was set to false just
				// above.
				if(listaArchivosValidosAProcesar.isEmpty()){
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "No se encontro ningun archivo valido para procesar. Finalizando ejecucion.");
					salida = false;
					System.exit(0);
				}

				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
				Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Comienzo de ejecucion de los Jobs");

				// The same property listarJobs reads; it is joined to the file name with no
				// separator, so the configured value must end in one.
				String pathJobs = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico.configuracion");

				for ( String csv : listaArchivosValidosAProcesar ) {
					
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Archivo a procesar: " + csv );

					// Names were already checked to have four underscore segments. Example:
					// "X_15_D_2.csv" gives type X, agreement 15, date D and "2.csv", which the
					// split below cuts down to secuencial "2".
					String[] result = csv.split("\\_");
					String tipoDeProceso = result[0];
					String numeroDeAcuerdoCSV = result[1];
					String fechaProceso = result[2];
					String secuencial = result[3];

					String[] result2 = secuencial.split("\\.");
					secuencial = result2[0];

					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Tipo de Proceso: " + tipoDeProceso );
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Numero de Acuerdo: " + numeroDeAcuerdoCSV );
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Fecha de Proceso: " + fechaProceso );
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Secuencial del archivo: " + secuencial );
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

				// True for every entry of listaArchivosValidosAProcesar, since validarArchivoCSV
				// only added CSVs found in this map.
				if ( mapNumerosDeAcuerdoJobs.containsKey(numeroDeAcuerdoCSV) ) {
					String nombreJob = mapNumerosDeAcuerdoJobs.get(numeroDeAcuerdoCSV);
					// For agreement 15 this gives "definicionProcesamientoArchivoAvcAcuerdo.15",
					// and the path ends in that name plus ".xml": the same file validarJob
					// accepted.
					String jobAEjecutar = nombreJob + "." + numeroDeAcuerdoCSV;
					String pathJobAEjecutar = pathJobs + jobAEjecutar + ".xml";
					// Set again before each run so the generic definition loads the current
					// agreement's file; each pass of the loop overwrites the value from the
					// previous one.
					System.setProperty("fileDefinicionProcesamientoArchivoAvcAcuerdo", pathJobAEjecutar);

					String pathJobGenericoAEjecutar = "springbatch/definicionProcesamientoArchivoAvc/definicionProcesamientoArchivoAvcAcuerdo.xml";                                     // job generico para avc, que levanta la definicion del acuerdo desde la propiedad de sistema
					Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Ejecutara el Job: " + jobAEjecutar + " cuya definicion se levanta de: " + pathJobAEjecutar );
					// A new runner is created for each CSV, and the runs happen one after another
					// in list order.
					CommandLineJobRunner commandLineJobRunner = new CommandLineJobRunner();
					// The job name comes first, then the generic definition path, then key=value
					// job parameters; file.name and secuencialArchivo make each run's parameters
					// specific to its file.
					String[] argumentosNuevos = {jobAEjecutar,
												 pathJobGenericoAEjecutar,
									             "file.name="+csv,
									             "file.path="+pathOrigen,
									             "numeroAcuerdo="+numeroDeAcuerdoCSV.toString(),
									             "secuencialArchivo="+secuencial};             // propio del .xml
					// Con algun CSV sin job (salida en false) el runner no termina la JVM con el codigo del ultimo job: el proceso termina con error al volver
					CommandLineJobRunner.setContadorArchivosAProcesar(salida ? contadorArchivosAProcesar : -1);  // seteo el contador (de todos los validos para ejecutar) en el runner
                    commandLineJobRunner.run(argumentosNuevos);
				}

			}
		} catch (Throwable e) {
            // Catching Throwable also covers runtime errors raised while a job is running; they
            // are rethrown as ShivaExcepcion so that main exits with code 1.
            Traza.error(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se ha producido un error en el proceso batch", e);
            Traza.advertencia(ProcesarArchivosAvcDinamicoBatchRunner.class, "-- Se ha finalizado con error en el proceso de archivos Avc");
            throw new ShivaExcepcion(e);
		}
		return salida;
	}

    /**
     * Returns the well-formed CSV names in the input directory and logs them. A missing directory
     * ends the JVM with code 1, so the null after exit never reaches the caller.
     */
    private static List<String> listarCSV() throws FileNotFoundException,
            NegocioExcepcion, IOException {

        System.out.println("Directorio de Entrada: " + pathOrigen);

        File folder = new File(pathOrigen);	// relative path from where is getting executed
        if (folder.exists()) {
            List<String> listaDeArchivos = listFilesCSVForFolder(folder);
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Listado de archivos encontrados en el directorio 'entrada' (" + folder + ").");
            for ( String elemento : listaDeArchivos ) {
                Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, elemento);
            }
            return listaDeArchivos;
        }else{
            Traza.error(CommandLineJobRunner.class, "Error! La ruta de configuraci\u00f3n de los archivos CSV  no existe. Ruta actual: " + folder);
            System.exit(1);
            return null;
        }
    }

    /**
     * Same as listarCSV for the configuration directory of XML definitions; a missing directory
     * also ends the JVM with code 1.
     */
    private static List<String> listarJobs() throws FileNotFoundException,
            NegocioExcepcion, IOException {

        String pathJobs = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosRegistrosAvcDinamico.configuracion");

        File folder = new File(pathJobs); // relative path from where is getting executed


        if (folder.exists()) {
            List<String> listaDeJobs = listFilesXMLForFolder(folder);
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Listado de archivos encontrados en el directorio 'configuracion' (" + folder + ").");
            for ( String elemento : listaDeJobs ) {
                Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, elemento);
            }
            return listaDeJobs;
        }else{
            Traza.error(CommandLineJobRunner.class, "Error! La ruta de configuraci\u00f3n de los archivos XML definici\u00f3n de procesamiento no existe. Ruta actual: " + folder);
            System.exit(1);
            return null;
        }
    }

    /**
	 * Recibe un directorio y devuelve todos los archivos .csv dentro de si mismo.
	 * @param folder the directory to retrive the CSV files
	 */
	public static List<String> listFilesCSVForFolder(final File folder) throws IOException {
		// Keeps names that split into exactly four underscore segments and whose last segment's
		// second dot-part is "csv". For example "X_15_D_2.csv" is kept; "X_15_2.csv" is logged as
		// badly formed; "X_15_D_2.txt" is skipped silently.
		List<String> filenames = new LinkedList<String>();   // List donde irian todos los csv
		String tipo;
		String numeroDeAcuerdoCSV;
		String fechaProcesamiento;
		String secuencialYExtension;

		// File.listFiles gives no guaranteed order, and this order becomes the order in which the
		// jobs run.
		for (final File fileEntry : folder.listFiles()) {
			if (fileEntry.isDirectory()) {
				listFilesCSVForFolder(fileEntry);
			} else {
                if(fileEntry.getName().contains(".csv")){
                    String[] result = fileEntry.getName().split("\\_");
                    // Only names containing ".csv" get this far; other files are ignored without a
                    // log entry.
                    if(result.length==4){
                        tipo = result[0];
                        numeroDeAcuerdoCSV = result[1];
                        fechaProcesamiento = result[2];
                        secuencialYExtension = result[3];
                        String[] result2 = secuencialYExtension.split("\\.");
                        String secuencial = result2[0];
                        String extension = result2[1];
                        if(extension.equals("csv")){
                            filenames.add(fileEntry.getName());  // Agrego a la lista el archivo csv
                        }
                    }
                    else{
                        System.out.println("El archivo " + fileEntry.getName() + " no tiene un formato correcto.");
                        Traza.auditoria(CommandLineJobRunner.class, "El archivo " + fileEntry.getName() + " no tiene un formato correcto.");
                    }
                }
			}
		}

        return filenames;
    }

    /**
     * Recibe un directorio y devuelve todos los archivos .xml dentro de si mismo.
     * @param folder the directory to retrive the XML files
     */
    public static List<String> listFilesXMLForFolder(final File folder) throws NegocioExcepcion {
        // Keeps names that split into exactly three dot segments ending in "xml", such as
        // "definicionProcesamientoArchivoAvcAcuerdo.15.xml"; "a.b.15.xml" is logged as badly
        // formed. Whether the name and number are acceptable is decided later by validarJob.
        List<String> filenames = new LinkedList<String>();   // List donde irian todos los xml
        String nombreJob;
        String numeroDeAcuerdoXML;
        for (final File fileEntry : folder.listFiles()) {
            if (fileEntry.isDirectory()) {
                listFilesXMLForFolder(fileEntry);
            } else {
                if(fileEntry.getName().contains(".xml")){
                    String[] result = fileEntry.getName().split("\\.");
                    // Job names or agreement numbers that contain a dot change the segment count,
                    // so such files are rejected here.
                    if(result.length == 3 ){
                        nombreJob = result[0];
                        numeroDeAcuerdoXML = result[1];
                        String extension = result[2];
                        if(extension.equals("xml")){
                            filenames.add(fileEntry.getName()); // Agrego a la lista el archivo xml
                        }
                    }
                    else{
                    	Traza.auditoria(CommandLineJobRunner.class, "El archivo " + fileEntry.getName() + " no tiene el formato adecuado.");
                    }
                }
            }
        }

        return filenames;
    }

    /**
     * Expects a name already checked to have three dot segments. The caller ignores the return
     * value; the effect lies in the static map and list filled on success and in mapSystemExits on
     * rejection.
     */
    public static boolean validarJob(String filename,IAcuerdoServicio acuerdoServicioImpl) throws NegocioExcepcion {
        boolean salida = true;
        String[] result = filename.split("\\.");
        String nombreJob = result[0];
        String numeroDeAcuerdoJob = result[1];

        Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
        Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Archivo de configuracion a validar: " + filename);

        try {
            // parseInt accepts forms such as "07" or "+7", which pass the range check below while
            // the stored key keeps the original text.
            int numeroDeAcuerdoInt = Integer.parseInt(numeroDeAcuerdoJob);              // Si es un nro valido (int entre 1 y 999) --> acuerdo valido
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Nombre Job: " + nombreJob);
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Numero de Acuerdo Job: " + numeroDeAcuerdoJob);

            // Accepted only when the first segment equals the fixed definition name and the number
            // lies between 1 and 999 inclusive.
            if (nombreJob.equals("definicionProcesamientoArchivoAvcAcuerdo") && numeroDeAcuerdoInt >= 1 && numeroDeAcuerdoInt <= 999) {               // JOB VALIDO?

                // The agreement is looked up by its raw text, not by the parsed int.
                ShvParamAcuerdo acuerdo = acuerdoServicioImpl.buscar(numeroDeAcuerdoJob);
                if(Validaciones.isObjectNull(acuerdo)){                                         //  es valido pero no esta en la BBDD.
                    Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Warning!! El XML de definicion no posee un acuerdo configurado en base de datos.");
                    // The key is the fixed definition name, so several definitions lacking a
                    // database agreement share one entry.
                    mapSystemExits.put(nombreJob,2);
                    return false;
                }

                Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Archivo de configuracion validado correctamente.");
                mapNumerosDeAcuerdoJobs.put(result[1],result[0]);  // Agrego el enumerado y el numero de acuerdo en un map
                listaNumerosDeAcuerdoJobs.add(numeroDeAcuerdoJob);         // Agrego el numero de acuerdo a la lista de jobs validos

            } else {
                Traza.advertencia(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se encontro un job con nombre/formato erroneo. No se agregara a la lista de jobs disponibles.");
                mapSystemExits.put(nombreJob,2);
                salida = false;
            }
        } catch (NumberFormatException e) {
            Traza.advertencia(ProcesarArchivosAvcDinamicoBatchRunner.class, "Se encontro un job con nombre/formato erroneo. No se agregara a la lista de jobs disponibles.");
            salida = false;
        }
        return salida;
    }

    /**
     * Sorts one CSV into three outcomes: badly named (mail, not recorded), already processed
     * (mail, not recorded) or recorded. A recorded CSV is also queued to run only when its
     * agreement has an accepted job, so jobs must be validated first.
     */
    public static boolean validarArchivoCSV(String csv,IArchivoAVCSoporteServicio archivoAVCSoporteServicio) throws NegocioExcepcion, IOException {
        boolean salida = true;
        ShvAvcArchivoAvc archivoAux;

        String[] result = csv.split("\\_");
        // Read before the naming check; this relies on the listing having kept only names with
        // four underscore segments.
        String numeroDeAcuerdoCSV = result[1];

        Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "");
        Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class,"Archivo a procesar a validar: " + csv);

        if (archivoAVCSoporteServicio.esNombreArchivoRegistroAVCDinamico(csv)) {                                                                  // nombre amigable? nomenclatura de archivo valida
            // Looked up by full file name. A file found here is neither recorded nor run, so it
            // never triggers the missing-job check.
            archivoAux = archivoAVCSoporteServicio.buscarArchivoAvcPorNombreArchivo(csv);                                                    // ver en la BBDD antes de verificar numero de acuerdo
            if (!Validaciones.isObjectNull(archivoAux)) {
                archivoAVCSoporteServicio.enviarMailArchivoProcesadoAnteriormente(archivoAux);                                               // Envio un mail notificando que se intento cargar un archivo ya cargado anteriormente.
                Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Ya fue procesado anteriormente el archivo: " + csv);
                return false;
            } else {
                // Recorded before the job lookup, so CSVs with no job still reach the containsAll
                // check in the main task.
                listaNumerosDeAcuerdoCSV.add(numeroDeAcuerdoCSV);                        // lista con los numeros de acuerdo de los archivos .csv con nomenclatura valida y no procesados anteriormente
                if (mapNumerosDeAcuerdoJobs.containsKey(numeroDeAcuerdoCSV)) {           // definiciones disponibles con job asociado para ejecucion
                    Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Archivo a procesar validado correctamente.");
                    listaArchivosValidosAProcesar.add(csv);                       // lista con los archivos .csv del directorio de entrada validos para ser procesados
                } else {
                    Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "Warning!! Este archivo a procesar no posee una definicion de procesamiento configurada.");
                    salida = false;
                }
            }
        } else {
            // Badly named files are reported by mail, and they are neither recorded nor run.
            archivoAVCSoporteServicio.enviarMailPorNombreIncorrectoArchivoAVC(csv);                                                               // Envio un mail notificando que se intento cargar un archivo con nomenclatura incorrecta.
            Traza.auditoria(ProcesarArchivosAvcDinamicoBatchRunner.class, "La nomenclatura del archivo '"+ csv +"' no es la esperada, por lo que no sera procesado.");
            salida = false;
        }
        return salida;
    }

}
