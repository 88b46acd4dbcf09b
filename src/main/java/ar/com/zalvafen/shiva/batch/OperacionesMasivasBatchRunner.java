/*
 * Batch entry point for bulk operations. main takes its own file lock, checks the version through
 * the parameter service, and then asks the bulk operation service first to generate the MIC input
 * file and then to update the bulk operation counters. Both service calls sit in one try, so a
 * failure in the first skips the second. A failure in those calls is wrapped as ShivaExcepcion and
 * ends the process with exit code 1, a lock that cannot be taken also exits with 1, and a normal
 * run exits with 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

public class OperacionesMasivasBatchRunner {

    private OperacionesMasivasBatchRunner() {
    }

    public static void main(String[] args) {
        try {
            Traza.auditoria(OperacionesMasivasBatchRunner.class,
                    "Se ha iniciado el Batch para operaciones masivas");
            // The lock key differs from the other runners' keys, so this lock is taken
            // independently of theirs.
            if (UnicaInstanciaFileKey.setLock("LOCK_KEY_OPERACIONES_MASIVAS_BATCH")) {

                final IParametroServicio parametroServicio = (IParametroServicio) Configuracion
                        .getBeanBatch("parametroServicio");
                Utilidad.verificarVersion(parametroServicio);

                procesarTareaOperacionesMasivas();
            } else {
                // Turns a refused lock into the exception handled by the first catch, giving exit
                // code 1.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }

        } catch (final AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(OperacionesMasivasBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (final ShivaExcepcion e) {
            Traza.error(OperacionesMasivasBatchRunner.class, e.getMessage());
            System.err.println(Utilidad.getStackTrace(e));
            System.exit(1);
        } finally {
            UnicaInstanciaFileKey.releaseLock();
            Traza.auditoria(OperacionesMasivasBatchRunner.class,
                    "Se ha finalizado el Batch para OPERACIONES MASIVAS");
        }
        // Reached only after a normal run, because both catch branches exit with 1.
        System.exit(0);
    }

    private static void procesarTareaOperacionesMasivas() throws ShivaExcepcion {
        IOperacionMasivaServicio operacionMasivaServicio = null;
        try {

            operacionMasivaServicio = (IOperacionMasivaServicio) Configuracion
                    .getBeanBatch("operacionMasivaServicio");

            operacionMasivaServicio.generarArchivoEntradaMic();
            operacionMasivaServicio.actualizarContadoresEnOperacionesMasivas();

        } catch (final Throwable e) {
            // Catches Throwable so that errors as well as exceptions are logged, then rethrows
            // them as ShivaExcepcion for main's exit code 1.
            Traza.error(OperacionesMasivasBatchRunner.class, "Se ha producido un error en el proceso batch", e);
            Traza.advertencia(OperacionesMasivasBatchRunner.class,
                    "---- Se ha finalizado con error en el proceso de Operaciones Masivas");
            throw new ShivaExcepcion(e);
        }
    }
}
