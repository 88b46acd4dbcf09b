/*
 * Runs the conciliation engine as a standalone batch. main takes a named file lock and refuses to
 * run when it cannot get it, checks the version through the parameter service, then hands over to
 * the processing loop. The loop keeps asking the conciliation service for the next list of records
 * and passes each non-empty list back to it for processing, until a listing comes back empty. The
 * mail subject and body collected over all passes go out in one bulk mail. The process exits with
 * 0 on a normal run and with 1 on a lock refusal or any exception.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IMotorProcesamientoConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ejecutable de Motor de Procesamiento de Concialiciones.
 */
public class MotorProcesamientoConciliacionBatchRunner {

    /**
     * The class has only static members; the private constructor keeps it from being instantiated.
     */
    private MotorProcesamientoConciliacionBatchRunner() {
    }

    public static void main(String[] args) {
        try {
            Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class,
                    "Se ha iniciado el Batch para el motor de Procesamiento Conciliacion");

            // A false result from setLock is turned into an AccessControlException so it is
            // handled by the first catch: message to stderr, error log, exit code 1.
            if (UnicaInstanciaFileKey.setLock("LOCK_KEY_MOTOR_CONCILIACION_BATCH")) {
                final IParametroServicio parametroServicio =
                        (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
                // Runs before any conciliation work, so anything it throws ends the batch with
                // exit code 1 before the engine starts.
                Utilidad.verificarVersion(parametroServicio);
                procesarTareaProcesarArchivosAvc();
            } else {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
        } catch (final AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(MotorProcesamientoConciliacionBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (final ShivaExcepcion e) {
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(MotorProcesamientoConciliacionBatchRunner.class, "Se ha producido un error en el motor"
                    + " de procesamiento Conciliacion", e);
            System.exit(1);
        } catch (final Exception e) {
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(MotorProcesamientoConciliacionBatchRunner.class, "Se ha producido un error desconocido", e);
            System.exit(1);
        } finally {
            UnicaInstanciaFileKey.releaseLock();
            Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class, "Se ha finalizado el Batch para"
                    + " el motor de Procesamiento Conciliacion");
        }
        // Reached only when the try block finishes without an exception, because every catch
        // branch has already called System.exit(1).
        System.exit(0);
    }

    private static void procesarTareaProcesarArchivosAvc() throws ShivaExcepcion {
        try {
            final IMotorProcesamientoConciliacionServicio motorProcesamientoConciliacionServicio =
                    (IMotorProcesamientoConciliacionServicio)
                    Configuracion.getBeanBatch("motorProcesamientoConciliacionServicio");

            final MailServicio mailServicio = (MailServicio) Configuracion.getBeanBatch("mailServicio");

            Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class, "Se ha iniciado el motor"
                            + " de Procesamiento Conciliacion");

            // Set by any pass that hits a concurrency conflict; it does not stop the loop and only
            // decides which closing message is written.
            Boolean ocurrioConcurrenciaExcepcion = false;
            // The body map and the subject holder live outside the loop and are passed to every
            // call, so whatever the service adds over all passes is sent together in a single mail
            // after the loop.
            final HashMap<String, List<String>> cuerpoMailMap = new HashMap<String, List<String>>();
            final Mail mailAsuntoAux = new Mail();
            List<VistaSoporteMotorConciliacion> listaDeConciliaciones =
                    new ArrayList<VistaSoporteMotorConciliacion>();
            // A do-while, so the listing is queried at least once. The loop stops only when a
            // listing returns empty, so it relies on each pass changing what the next listing
            // returns.
            do {
                listaDeConciliaciones = motorProcesamientoConciliacionServicio
                            .listarRegistrosMotorConciliacionPorReglaMenor();

                if (Validaciones.isCollectionNotEmpty(listaDeConciliaciones)) {
                    // get(0) is reached only behind the non-empty check; the logged rule is taken
                    // from the first record of the list.
                    Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class, "Se obtuvieron "
                            + listaDeConciliaciones.size() + " conciliaciones con la regla "
                            + listaDeConciliaciones.get(0).getRegla());
                    try {
                        // Tratamiento de las conciliaciones.
                        motorProcesamientoConciliacionServicio.ejecutarProcesoConciliacion(
                                listaDeConciliaciones, cuerpoMailMap, mailAsuntoAux);

                    } catch (final ConcurrenciaExcepcion e) {
                        // Capturo la inconcurrencia
                        ocurrioConcurrenciaExcepcion = true;
                        // A concurrency conflict is logged with the conflicting id and the loop
                        // goes on to the next listing. Any other exception from the call leaves
                        // the loop through the outer catch.
                        Traza.error(MotorProcesamientoConciliacionBatchRunner.class, "Se ha producido un"
                                + " error de concurrencia - id: " + e.getIdInconcurrente());
                    }
                }
            } while (Validaciones.isCollectionNotEmpty(listaDeConciliaciones));

            // The bulk mail call below is made on every normal end, even when no pass ran and the
            // map is still empty.
            Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class, "Ya no se encontraron"
                    + " conciliaciones.");

            // Enviar por mail los errores si los hubiere.
            mailServicio.enviarMailMasivo(mailAsuntoAux.getAsunto(), cuerpoMailMap);

            // Only the closing message and log level depend on the flag; both branches return
            // normally, so main still exits with 0.
            if (!ocurrioConcurrenciaExcepcion) {
                System.out.println("Se ha finalizado exitosamente el motor de Procesamiento Conciliacion");
                Traza.auditoria(MotorProcesamientoConciliacionBatchRunner.class,
                        "---- Se ha finalizado exitosamente el motor de Procesamiento Conciliacion");
            } else {
                System.out.println("Se ha finalizado con error en el motor de Procesamiento Conciliacion");
                Traza.advertencia(MotorProcesamientoConciliacionBatchRunner.class,
                        "---- Se ha finalizado con error en el motor de Procesamiento Conciliacion");
            }
        } catch (final Throwable e) {
            // Error Desconocido
            Traza.error(MotorProcesamientoConciliacionBatchRunner.class, "Se ha producido un"
                    + " error en el proceso batch", e);
            // Any Throwable, checked or not, is logged here and rewrapped as ShivaExcepcion, so
            // main handles it in its ShivaExcepcion branch with exit code 1.
            throw new ShivaExcepcion(e);
        }
    }
}
