/*
 * Runs the collection simulation batch as a standalone process. main takes a named file lock so a
 * second instance stops at once, checks the database version against the code, then calls
 * simularCobroBatch. That method loads the cobros pending simulation and simulates each one with
 * the batch user id read from parameters; a cobro whose simulation throws is logged and skipped.
 * Failures outside that per-cobro step are wrapped in ShivaExcepcion, which main turns into exit
 * status 1, while a normal run releases the lock, logs the elapsed time and exits with 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;

import java.security.AccessControlException;
import java.util.List;

/**
 * Clase principal del batch que se encarga del proceso de simulacion de los
 * cobros pendientes
 * 
 */
public class SimulacionCobrosBatchRunner {

    /**
     * Constructor de SimulacionCobrosBatchRunner.java
     */
    private SimulacionCobrosBatchRunner() {
    }

    /**
     * Metodo principal del batch
     * 
     * @param args
     *            Parametros de ingreso
     * @throws NegocioExcepcion
     */
    public static void main(String[] args) throws NegocioExcepcion {
        double fechaHoraInicioNanoTime = System.nanoTime();
        try {
            Traza.auditoria(SimulacionCobrosBatchRunner.class, "Se ha iniciado el batch para la simulacion de cobros");
            // Evitar la ejecucion de mas de un proceso batch
            if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_SIMULACION_COBRO_BATCH")) {
                // Thrown instead of returning so control reaches the AccessControlException catch,
                // which reports the single-instance message and exits with status 1.
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
            // Verifica la version de la BD con respecto a la de codigo
            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            Utilidad.verificarVersion(parametroServicio);

            simularCobroBatch();

        } catch (AccessControlException e) {
            System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
            Traza.error(SimulacionCobrosBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
            // System.exit does not return, so on this branch and the next one the finally block
            // below is not reached and its lock release and timing log do not happen.
            System.exit(1);
        } catch (ShivaExcepcion e) {
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(SimulacionCobrosBatchRunner.class, "Se ha producido un error en el proceso batch", e);
            System.exit(1);
        } finally {
            // Libera el lock
            UnicaInstanciaFileKey.releaseLock();
            Traza.auditoria(SimulacionCobrosBatchRunner.class, "Se ha finalizado el batch para la simulacion de cobros");
            // Loggeo el tiempo ejecucion
            double elapsedTime = System.nanoTime() - fechaHoraInicioNanoTime;
            // Converts nanoseconds to seconds, e.g. an elapsed 2,500,000,000 ns is logged as 2.5.
            String detalle = "Tiempo de procesamiento batch de simulacion de cobros: " + elapsedTime / 1000000000.0;
            Traza.tiempo(SimulacionCobrosBatchRunner.class, "main", detalle);
        }
        // Reached only when neither catch ran, after the finally block has released the lock.
        System.exit(0);
    }

    /**
     * Delega en ICobroBatchSimulacionServicio el proceso de simulacion de cobros y registra el
     * resultado del mismo
     * 
     * @throws ShivaExcepcion
     */
    private static void simularCobroBatch() throws ShivaExcepcion {
        try {
            IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
            ICobroBatchSimulacionServicio cobroBatchSimulacionServicio = (ICobroBatchSimulacionServicio) Configuracion.getBeanBatch("cobroBatchSimulacionServicio");

            ICobroBatchServicio cobroBatchServicio = (ICobroBatchServicio) Configuracion.getBeanBatch("cobroBatchServicio");
            // An empty list leaves the loop unrun and the method returns normally, so main still
            // exits with 0.
            List<ShvCobCobro> cobrosPendienteSimulacionBatch = cobroBatchServicio.buscarCobrosPendienteSimulacionBatch();
            for (ShvCobCobro cobroPendienteSimulacionBatch : cobrosPendienteSimulacionBatch) {
                // This line is outside the per-cobro try, so if getOperacion() returns null the
                // NullPointerException goes to the outer catch and ends the whole loop.
                Long idOperacion = cobroPendienteSimulacionBatch.getOperacion().getIdOperacion();
                Traza.auditoria(SimulacionCobrosBatchRunner.class, Utilidad.reemplazarMensajes("Inicio Simulacion del cobro (idOperacion: {0})", String.valueOf(idOperacion)));
                // The inner catch takes any Exception, including a failure reading
                // usuario.batch.id, so one bad cobro is logged and the loop goes on; an Error is
                // not an Exception and reaches the outer catch instead.
                try {
                    // Ejecuta la simulacion del cobro con el usuario batch
                    cobroBatchSimulacionServicio.simularCobroBatch(cobroPendienteSimulacionBatch, parametroServicio.getValorTexto("usuario.batch.id"));
                } catch (Exception e) {
                    Traza.error(SimulacionCobrosBatchRunner.class, Utilidad.reemplazarMensajes("Se ha producido un error al simular el cobro (idOperacion: {0})", String.valueOf(idOperacion)), e);
                    Traza.error(SimulacionCobrosBatchRunner.class, "------------------------------------------------------------------------");
                }
                Traza.auditoria(SimulacionCobrosBatchRunner.class, Utilidad.reemplazarMensajes("Finalizacion Simulacion del cobro (idOperacion: {0})", String.valueOf(idOperacion)));
            }
        } catch (Throwable e) {
            Traza.advertencia(SimulacionCobrosBatchRunner.class, "--- Se ha finalizado con error en el proceso de Simulacion de Cobros ---");
            Traza.advertencia(SimulacionCobrosBatchRunner.class, "------------------------------------------------------------------------");
            // Wrapping every Throwable lets main handle all failures of this method in its
            // ShivaExcepcion branch.
            throw new ShivaExcepcion(e);
        }
    }
}
