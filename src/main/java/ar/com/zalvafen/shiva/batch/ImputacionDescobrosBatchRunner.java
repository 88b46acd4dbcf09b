package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.utils.ControlMemoriaCPU;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRecepcionRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRespuestaRto;
import ar.com.zalvafen.shiva.negocio.executor.runnable.ImputacionRecepcionRunnable;
import ar.com.zalvafen.shiva.negocio.executor.runnable.ImputacionRespuestaRunnable;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;

import java.security.AccessControlException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jms.Message;

/**
 * Batch that repeats two steps 51 times in one JVM. First it hands MIC response messages for
 * descobros to a thread pool, then it imputes the pending descobros. A ShivaExcepcion from either
 * step ends the whole loop with exit code 1.
 */
public class ImputacionDescobrosBatchRunner {

    private ImputacionDescobrosBatchRunner() {
        // private constructor
    }

    /**
     * Punto de entrada al start del proyecto Batch Proceso -Imputacion de Descobros-
     * @param args
     */
    public static void main(String[] args)  {
        /** Iniciamos el contador de tiempos */
        double fechaHoraInicioNanoTime = System.nanoTime();

        try {

            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "Se ha iniciado el Batch para la imputacion de Descobros");

            /**
             * Instancia Única
             */
            if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_IMPUTACION_DESCOBRO_BATCH")) {
                // The lock key belongs to this batch only. A second copy of it is refused with
                // exit code 1, while batches using other keys can still run.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }

            /**
             * Loop interno de corridas del proceso
             * */

            for(int i = 0; i <= 50; i++ ) {

                // i goes from 0 to 50 inclusive, so there are 51 runs, each followed by a 10 s
                // pause.
                Traza.auditoria(ImputacionDescobrosBatchRunner.class, "Corrida Nro: " + i + " .....");

                /**
                 * Obtenemos el parametro de version del archivo property para verificar
                 * que la base de datos y la version del modelo de datos conincidan
                 */
                IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
                // The version is checked again at the start of every run, not only once at
                // startup.
                Utilidad.verificarVersion(parametroServicio);

                /**
                 * Procesar tarea de Mensajes de Descobros
                 */
                Traza.auditoria(ImputacionDescobrosBatchRunner.class, "1.- ===================================================================================");
                // Messages are handled before imputation in each run, and both steps read their
                // pending lists from the service again every time.
                procesarTareaMensajesDescobros();

                System.gc(); //Se agrega para bajar el consumo de Memoria

                /**
                 * Procesar tarea de imputacion de Descobros
                 */
                Traza.auditoria(ImputacionDescobrosBatchRunner.class, "2.- ===================================================================================");
                procesarTareaImputacionDescobros();

                /**
                 * Colocado unicamente para identificar el fin del loop
                 */
                Traza.auditoria(ImputacionDescobrosBatchRunner.class, "FIN ===================================================================================");

                /**
                 * Se agrega el delay de 10s para correr de nuevo despues de haber liberado
                 * la memoria y eliminado los objetos ya procesados
                 */

                try {
                    /* Add delay between loops (10 sec) */
                    Traza.auditoria(ImputacionDescobrosBatchRunner.class, "EN ESPERA.....");
                    System.gc();
                    Thread.sleep(10000);
                    Traza.auditoria(ImputacionDescobrosBatchRunner.class, "ARRANCA DE NUEVO.....");
                } catch (InterruptedException ignore) {
                    // An interrupted pause is only logged, and the loop goes on with the next run.
                    System.err.println("Error de InterruptedException");
                    Traza.error(ImputacionDescobrosBatchRunner.class, "Error en ciclo de loop", ignore);
                }

            }

        } catch (AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(ImputacionDescobrosBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            System.exit(1);
        } catch (ShivaExcepcion e) {

            /** Imprimo el error y pongo el codigo de salida distinto de cero */
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(ImputacionDescobrosBatchRunner.class, "Se ha producido un error en el proceso batch", e);
            System.exit(1);

        } finally {

            /**
             * Liberar Recursos
             */
            UnicaInstanciaFileKey.releaseLock();
            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "Se ha finalizado el Batch para la imputacion de descobros");

            /** Calculo el tiempo de ejecucion y el rendimiento del bucle */
            double elapsedTime = System.nanoTime() - fechaHoraInicioNanoTime;

            // elapsedTime is in nanoseconds, so dividing by 1e9 gives seconds. For example,
            // 12,500,000,000 ns is logged as 12.5.
            String detalle = "Tiempo de procesamiento batch de imputacion de descobros: " + (elapsedTime/1000000000);
            Traza.tiempo(ImputacionDescobrosBatchRunner.class, "main", detalle);

        }

        // Reached only when neither catch called System.exit, that is after all 51 runs completed.
        System.exit(0);
    }


    /**
     * Metodo para procesar los mensajes del Mic correspondientes a respuestas de descobros
     * @throws ShivaExcepcion
     */
    private static void procesarTareaMensajesDescobros() throws ShivaExcepcion {

        try {

            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "-- Se ha iniciado el proceso de mensajes de respuesta MIC para descobros");

            /**
             * Obtenemos los Servicios
             */
            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            IDescobroImputacionServicio descobroImputacionServicio = (IDescobroImputacionServicio) Configuracion.getBeanBatch("descobroImputacionServicio");

            // Respuestas asincronicas de MIC en la cola de imputacion de descobros: cada una se aplica
            // a su descobro y lo deja pendiente de procesar MIC, listado a continuacion.
            IControlJms micImputacionDescobrosControlMQ = (IControlJms) Configuracion.getBeanBatch("micImputacionDescobrosControlMQ");
            int recibidas = 0;
            for (Message mensaje = micImputacionDescobrosControlMQ.recibirMensaje(); mensaje != null; mensaje = micImputacionDescobrosControlMQ.recibirMensaje()) {
                new ImputacionRecepcionRunnable(new ImputacionRecepcionRto(++recibidas, mensaje, TipoProcesoEnum.DESCOBRO, micImputacionDescobrosControlMQ)).run();
            }

            /** Detalle Servicio */
            List<Long> lista = descobroImputacionServicio.listarDescobrosPendientesProcesarMIC();
            Traza.auditoria(ImputacionDescobrosBatchRunner.class,
                    Utilidad.reemplazarMensajes("Se ha encontrado {0} cobro pendiente de MIC", String.valueOf(lista.size())));

            /** Obtengo la cantidad de hilos para los cuales debo procesar los cobros/descobro */
            int cantidadHilos = 0;
            // The pool size comes from a parameter read as a Long and narrowed through its text. A
            // null value or one outside the int range throws here, and the catch below turns that
            // into ShivaExcepcion.
            Long cantConcurrenciasRecepcionDescobros = parametroServicio.getValorNumerico("cant.concurrencias.imputacion.respuesta.descobros");

            /** Obtengo el pool y creo los hilos para el procesamiento de las respuestas de descobros */
            Integer cantConcurrencias = Integer.valueOf(cantConcurrenciasRecepcionDescobros.toString());
            // Zero or a negative value means no responses are processed in this run. It is logged
            // as an error, but the method returns normally and the loop continues.
            if (cantConcurrencias > 0) {

                // A new pool is created on every call and shut down below, so no threads carry
                // over between runs.
                ExecutorService executorRespuesta = Executors.newFixedThreadPool(cantConcurrencias);

                for(Long idOperacionDescobro : lista){
                    /** Se crea un DTO con la informacion necesaria para el hilo y la operacion de procesamiento */
                    ++cantidadHilos;
                    // cantidadHilos numbers the tasks from 1 in list order, so three pending ids
                    // get 1, 2 and 3. It counts submitted tasks, not pool threads.
                    ImputacionRespuestaRto rto = new ImputacionRespuestaRto(cantidadHilos, null, idOperacionDescobro, TipoProcesoEnum.DESCOBRO);
                    Runnable tarea = new ImputacionRespuestaRunnable(rto);

                    executorRespuesta.execute(tarea);
                    Traza.auditoria(ImputacionDescobrosBatchRunner.class, "Hilo nro: " + cantidadHilos + " (Id Operacion Descobro {"+ Utilidad.rellenarCerosIzquierda(idOperacionDescobro.toString(), 7) + "}) creado --> " + ControlMemoriaCPU.getInformacionMemoria());
                }

                /** Cierro el pool y espero que terminen todos los hilos */
                executorRespuesta.shutdown();
                // After shutdown() no new tasks are accepted, so this loop ends once every queued
                // task has finished. The method does not return before then.
                while (!executorRespuesta.isTerminated()) {
                    // Bloquea el programa principal hasta que se desocupen todos los hilos
                }

                /**
                 * Liberar el espacio de memoria en los objetos
                 */
                executorRespuesta = null;
                parametroServicio = null;
                descobroImputacionServicio = null;

            } else {
                Traza.error(ImputacionDescobrosBatchRunner.class, "No se correrá el proceso de recepcion por encontrarse en el cantConcurrenciasRecepcionDescobros con la cantidad de concurrencias = " + cantConcurrencias);
            }


            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de mensajes de respuesta MIC para descobros");

        } catch (Throwable e) {
            Traza.advertencia(ImputacionDescobrosBatchRunner.class, "---- Se ha finalizado con error en el proceso de mensajes de respuesta MIC para descobros");
            // Every Throwable, Errors included, becomes ShivaExcepcion, so main stops the loop and
            // exits with 1.
            throw new ShivaExcepcion(e);
        }

    }

    /**
     * Metodo para procesar la imputacion de descobros
     * @throws ShivaExcepcion
     */
    private static void procesarTareaImputacionDescobros() throws ShivaExcepcion {

        // A Throwable from listing, imputing or waiting is rethrown here. Failures of single
        // operations are caught inside procesarDescobros and never reach this catch.
        try {

            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "-- Se ha iniciado el proceso de Imputacion de Descobros");

            /**
             * Obtenemos los Servicios
             */
            IDescobroImputacionServicio descobroImputacionServicio = (IDescobroImputacionServicio) Configuracion.getBeanBatch("descobroImputacionServicio");

            /**
             * Obtenemos los Descobros
             */
            procesarDescobros(descobroImputacionServicio);

            /**
             * Esperar a que terminen todos los HILOS
             */
            ControlThreadSingleton.esperarFinTodosHilos();

            Traza.auditoria(ImputacionDescobrosBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de Imputacion de Descobros");

        } catch (Throwable e) {
            Traza.advertencia(ImputacionDescobrosBatchRunner.class, "---- Se ha finalizado con error en el proceso de Imputacion de Descobros");
            throw new ShivaExcepcion(e);
        }

    }


    /**
     * Metodo que inicia el procesamiento de un Descobro por un hilo independiente
     * @param descobroImputacionServicio
     */
    private static void procesarDescobros(IDescobroImputacionServicio descobroImputacionServicio) throws NegocioExcepcion {

        /** Detalle Servicio */
        List<Long> lista = descobroImputacionServicio.listarDescobrosPendientesImputacion();
        Traza.auditoria(ImputacionDescobrosBatchRunner.class, Utilidad.reemplazarMensajes("Se ha encontrado {0} descobros pendientes / descobro en proceso", String.valueOf(lista.size())));

        int count = 0;
        // Each operation has its own try, so a failed one is logged and the rest of the list is
        // still processed.
        for(Long idOperacion : lista) {

            try {

                // count goes up before imputation, so an operation that fails still uses its
                // number; the second id always gets 2.
                ++count;

                ShvCobDescobro descobro = null;
                descobro = descobroImputacionServicio.imputarDescobro(idOperacion, count);

                // Only these four states trigger the mail and the task, and other states get
                // neither. A null result throws here and is logged by the outer catch.
                if(Estado.DES_DESCOBRADO.equals(descobro.getWorkflow().getEstado()) ||
                        Estado.DES_EN_ERROR.equals(descobro.getWorkflow().getEstado()) ||
                        Estado.DES_ERROR_EN_PRIMER_DESCOBRO.equals(descobro.getWorkflow().getEstado()) ||
                        Estado.DES_PENDIENTE_CONFIRMACION_MANUAL.equals(descobro.getWorkflow().getEstado())
                        ) {

                    // A failure to send the mail or create the task is logged on its own and does
                    // not count as an imputation error for this operation.
                    try {
                        descobroImputacionServicio.enviarMailyGenerarTarea(descobro);
                    } catch (Exception e) {
                        Traza.error(ImputacionDescobrosBatchRunner.class, "No se ha podido generar la tarea y enviar el mail. operacion id: " + (descobro.getOperacion().getIdOperacion()), e);
                    }


                }


            } catch (Exception e) {
                Traza.error(ImputacionDescobrosBatchRunner.class, Utilidad.reemplazarMensajes("Se ha producido un error al imputar el descobro (idOperacion: {0})", String.valueOf(idOperacion)), e);
                Traza.auditoria(ImputacionDescobrosBatchRunner.class, "-------------------------------------------------------------------------------------");
            }

        }

    }


}
