/*
 * Runs the subdiario de cobranzas batch: main takes a file lock to keep a single instance, checks
 * the database version against the code, and passes the first command-line argument as the
 * fechaHasta string to the subdiario service through generarSubdiario. Any Throwable from that
 * step is logged and rethrown as ShivaExcepcion, which main reports with exit status 1; success
 * ends with status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ISubdiarioServicio;

import java.security.AccessControlException;

/**
 * Clase Batch de Subdiario de Cobranzas
 * 
 */
public class SubdiarioCobranzaBatchRunner {

    /**
     * Constructor de SubdiarioCobranzaBatchRunner.java
     */
    private SubdiarioCobranzaBatchRunner() {

    }

    /**
     * Metodo main() del Subdiario de Cobranzas
     * 
     * @param args
     *            Parametros de ingreso
     */
    public static void main(String[] args) {
        try {
            Traza.auditoria(SubdiarioCobranzaBatchRunner.class, "Se ha iniciado el Batch para el proceso de subdiario de cobranzas");
            // Evitar la ejecucion de mas de un proceso batch
            if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_SUBDIARIO_COBRANZA_BATCH")) {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
            // Verifica la version de la BD con respecto a la de codigo
            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            Utilidad.verificarVersion(parametroServicio);

            // The argument is required: with no arguments args[0] throws
            // ArrayIndexOutOfBoundsException, which neither catch handles, so the finally block
            // releases the lock and the exception leaves main. The string is passed on without
            // parsing.
            String fechaHasta = args[0];
            generarSubdiario(fechaHasta);

            // Logged only when generarSubdiario returns normally; the message in the finally block
            // also appears when an uncaught exception leaves main.
            Traza.auditoria(SubdiarioCobranzaBatchRunner.class, "Se ha finalizado exitosamente el Batch para el proceso de subdiario de cobranzas");
        } catch (AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(SubdiarioCobranzaBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            // System.exit does not return, so on this branch and the next one the finally block is
            // not reached.
            System.exit(1);
        } catch (ShivaExcepcion e) {
            // Only the message is logged here, because generarSubdiario already logged the cause
            // with its stack trace; the full trace also goes to standard error.
            Traza.error(SubdiarioCobranzaBatchRunner.class, e.getMessage());
            System.err.println(Utilidad.getStackTrace(e));
            System.exit(1);
        } finally {
            // Libera el lock
            UnicaInstanciaFileKey.releaseLock();
            Traza.auditoria(SubdiarioCobranzaBatchRunner.class, "Se ha finalizado el Batch para el proceso de subdiario de cobranzas");
        }
        System.exit(0);
    }

    /**
     * Metodo que delega en ISubdiarioServicio el proceso de Subdiario
     * 
     * @param fechaHasta
     *            fecha hasta la que se va a ejecutar el proceso
     * @throws ShivaExcepcion
     */
    private static void generarSubdiario(String fechaHasta) throws ShivaExcepcion {
        try {

            // The bean lookup sits inside the try so a failure to obtain the service is also
            // wrapped as ShivaExcepcion.
            ISubdiarioServicio subdiarioServicio = (ISubdiarioServicio) Configuracion.getBeanBatch("subdiarioServicio");

            Traza.auditoria(SubdiarioCobranzaBatchRunner.class, "Se ha iniciado el proceso de subdiario de cobranzas");

            subdiarioServicio.generarSubdiario(fechaHasta);

            System.out.println("Se ha finalizado exitosamente el proceso de subdiario de cobranzas");
            Traza.auditoria(SubdiarioCobranzaBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de subdiario de cobranzas");
        } catch (Throwable e) {
            Traza.error(SubdiarioCobranzaBatchRunner.class, "Se ha producido un error en el proceso batch", e);
            Traza.advertencia(SubdiarioCobranzaBatchRunner.class, "---- Se ha finalizado con error en el proceso de subdiario de cobranzas");
            // Wrapping any Throwable, Errors included, sends every failure to main's
            // ShivaExcepcion branch.
            throw new ShivaExcepcion(e);
        }
    }

}
