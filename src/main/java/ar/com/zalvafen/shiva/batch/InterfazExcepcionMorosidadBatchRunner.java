package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IInterfazExcepcionMorosidadServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

/**
 * Clase que invoca al proceso de generación del archivo de Excepciones a la morosidad
 */
public class InterfazExcepcionMorosidadBatchRunner {

    private InterfazExcepcionMorosidadBatchRunner() {
        // private constructor
    }

    /**
     * Punto de entrada al start del proyecto Batch Procesos
     * @param args
     */
    public static void main(String[] args) {
        // The lock key is specific to this batch, so only a second copy of this same batch is
        // refused.
        try {

            Traza.auditoria(InterfazExcepcionMorosidadBatchRunner.class, "Se ha iniciado el Batch para la generación del archivo de excepciones a la morosidad");

            /**
             * Instancia Única
             */

            if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_EXCEPCION_MOROSIDAD_BATCH")) {
                // Refusing the lock ends the run with exit code 1 through the catch below.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }


            /**
             * Obtenemos el parametro de version del archivo property para verificar
             * que la base de datos y la version del modelo de datos coincidan
             */

            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            Utilidad.verificarVersion(parametroServicio);

            /**
             * Procesar Generación del Archivo de Excepciones a la Morosidad
             */
            generarArchivoExcepcionesMorosidad(args[0]);

        } catch (AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(InterfazExcepcionMorosidadBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (ShivaExcepcion e) {

            /** Imprimo el error y pongo el codigo de salida distinto de cero */
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(InterfazExcepcionMorosidadBatchRunner.class, "Se ha producido un error en el proceso batch de excepcion de morosidad", e);
            System.exit(1);

        } finally {

            /**
             * Liberar Recursos
             */
            UnicaInstanciaFileKey.releaseLock();

            Traza.auditoria(InterfazExcepcionMorosidadBatchRunner.class, "Se ha finalizado el Batch para la generación del archivo de excepciones a la morosidad");

        }

        // Reached only when neither catch called System.exit. Exit code 0 therefore means
        // generation finished without an exception.
        System.exit(0);
    }


    /**
     * fecha is the first command-line argument and is passed to the service unparsed.
     */
    private static void generarArchivoExcepcionesMorosidad(String fecha) throws ShivaExcepcion {
    	try {

            /**
             * Obtenemos los Servicios
             */
            IInterfazExcepcionMorosidadServicio interfazExcepcionMorosidadServicio = (IInterfazExcepcionMorosidadServicio) Configuracion.getBeanBatch("interfazExcepcionMorosidadServicio");

            Traza.auditoria(InterfazExcepcionMorosidadBatchRunner.class, "Se ha iniciado el proceso de generación del archivo de excepciones a la morosidad");

            /**
             * Invocamos a la Interfaz Excepcion Morosidad
             */
            interfazExcepcionMorosidadServicio.generarArchivoExcepcionMorosidad(fecha);

            System.out.println("Se ha finalizado exitosamente el proceso de generación del archivo de excepciones a la morosidad");
            Traza.auditoria(InterfazExcepcionMorosidadBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de generación del archivo de excepciones a la morosidad");

        } catch (Throwable e) {

        	// Any Throwable, Errors included, is logged and rethrown as ShivaExcepcion so main
        	// exits with code 1.
        	Traza.error(InterfazExcepcionMorosidadBatchRunner.class, "Se ha producido un error en el proceso batch de excepcion de morosidad", e);

            Traza.advertencia(InterfazExcepcionMorosidadBatchRunner.class, "---- Se ha finalizado con error en el proceso de generación del archivo de excepciones a la morosidad");

            throw new ShivaExcepcion(e);

        }
    }


}
