package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMotorProcesamientoConciliacionAltaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;

import java.security.AccessControlException;
import java.util.HashMap;
import java.util.List;

/**
 * Batch that runs reconciliation once for every pending interdeposit and transfer AVC record, then
 * sends a single bulk mail for the whole pass.
 */
public class MotorProcesamientoConciliacionAltaBatchRunner {

    private MotorProcesamientoConciliacionAltaBatchRunner() {
        // private constructor
    }

    /**
     * Punto de entrada al start del proyecto Batch Proceso -Procesamiento Archivo AVC-
     * @param args
     */
    public static void main(String[] args) {

        try {

            Traza.auditoria(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha iniciado el Batch para el motor de Procesamiento Conciliacion de Alta");

            /**
             * Instancia Única
             */
            if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_MOTOR_CONCILIACION_BATCH_ALTA")) {
                // The lock key is specific to this batch, so a second copy is refused with exit
                // code 1 while other batches keep running.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }

            /**
             * Obtenemos el parametro de versión del archivo property para verificar
             * que la base de datos y la versión del modelo de datos coincidan
             */
            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            Utilidad.verificarVersion(parametroServicio);

            /**
             * Procesar tarea Motor de Procesamiento Conciliacion de Alta
             */
            procesarTareaProcesarArchivosAvc();

        } catch (AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(MotorProcesamientoConciliacionAltaBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (ShivaExcepcion e) {

            /** Imprimo el error y pongo el codigo de salida distinto de cero */
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha producido un error en el motor de procesamiento Conciliacion de Alta", e);
            System.exit(1);

        }catch (Exception e) {

            /** Imprimo el error y pongo el codigo de salida distinto de cero */
            System.err.println(Utilidad.getStackTrace(e));
            // procesarTareaProcesarArchivosAvc wraps everything in ShivaExcepcion. This catch
            // therefore gets unchecked exceptions raised before it, such as during bean lookup or
            // the version check, and still exits with code 1.
            Traza.error(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha producido un error desconocido", e);
            System.exit(1);

        } finally {

            /**
             * Liberar Recursos
             */
            UnicaInstanciaFileKey.releaseLock();

            Traza.auditoria(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha finalizado el Batch para el motor de Procesamiento Conciliacion de Alta");

        }

        // Reached only when no catch called System.exit, so exit code 0 means every record was
        // reconciled and the mail call returned.
        System.exit(0);
    }


    /**
     * Método que inicia el procesamiento de los Registros AVC
     * @throws ShivaExcepcion
     */
    private static void procesarTareaProcesarArchivosAvc() throws ShivaExcepcion {

        try {

            /**
             * Obtenemos los Servicios
             */
            IMotorProcesamientoConciliacionAltaServicio motorProcesamientoConciliacionAltaServicio = (IMotorProcesamientoConciliacionAltaServicio) Configuracion.getBeanBatch("motorProcesamientoConciliacionAltaServicio");
            IRegistroAVCServicio registroServicio = (IRegistroAVCServicio) Configuracion.getBeanBatch("registroAVCServicio");
            MailServicio mailServicio = (MailServicio) Configuracion.getBeanBatch("mailServicio");

            Traza.auditoria(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha iniciado el motor de Procesamiento Conciliacion de Alta");

            /**
             * Obtenemos los Registros AVC
             */

            List<RegistroAVCDto> listaRAVC = registroServicio.listarRegistrosInterdepositoYTransferenciasPendientesConciliar();

            // The same map is passed to every record's reconciliation and then sent as the
            // accumulated bodies. The result is one mail for the whole run rather than one per
            // record.
            HashMap<String, List<String>> cuerpoMailMap = new HashMap<String, List<String>>();

            // Records run in list order with no per-record try. A failure in one stops the loop
            // and is rethrown below, so the bulk mail is not sent, not even for records already
            // reconciled.
            for(RegistroAVCDto registroAvc : listaRAVC) {

                motorProcesamientoConciliacionAltaServicio.ejecutarProcesoConciliacion(registroAvc, cuerpoMailMap);

            }

            /* Envio el mail masivo con los cuerpos acumulados */
            mailServicio.enviarMailMasivo("Valores disponibles||Valor disponible -", cuerpoMailMap );

            System.out.println("Se ha finalizado exitosamente el motor de Procesamiento Conciliacion de Alta");
            Traza.auditoria(MotorProcesamientoConciliacionAltaBatchRunner.class, "---- Se ha finalizado exitosamente el motor de Procesamiento Conciliacion de Alta");

        } catch (Throwable e) {

            Traza.error(MotorProcesamientoConciliacionAltaBatchRunner.class, "Se ha producido un error en el proceso batch", e);

            Traza.advertencia(MotorProcesamientoConciliacionAltaBatchRunner.class, "---- Se ha finalizado con error en el motor de Procesamiento Conciliacion de Alta");

            // Any Throwable, Errors included, becomes ShivaExcepcion so main exits with code 1.
            throw new ShivaExcepcion(e);

        }

    }

}
