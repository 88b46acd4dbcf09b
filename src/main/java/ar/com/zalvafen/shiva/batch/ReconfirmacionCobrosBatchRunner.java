/*
 * Resends the confirmation of the collection tied to one operation id and then, depending on the
 * resulting workflow state, sends a mail and generates a task. main takes a single-instance lock,
 * checks the version, and passes args[0] to procesarReconfirmacionCobros. That method waits for
 * every thread started by the resend before reading the collection back. Any error in that method
 * becomes a ShivaExcepcion and exits with status 1, while success releases the lock and exits with
 * status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;

import java.security.AccessControlException;

/**
 * Clase que implementa el main que será llamado por el batch del proceso de
 * reconfirmacion de cobros mediante el reenvio de la confirmacion
 *
 */
public class ReconfirmacionCobrosBatchRunner {

	private ReconfirmacionCobrosBatchRunner() {
	}

	/**
	 * Metodo que dispara el batch.
	 *
	 * @param args .
	 */
	public static void main(String[] args) {

		try {
			Traza.auditoria(ReconfirmacionCobrosBatchRunner.class, "Se ha iniciado el Batch para el proceso de reconfirmacion de cobros");
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_RECONFIRMACION_COBRO_BATCH")) {
				throw new AccessControlException(
						Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			IParametroServicio parametroServicio = (IParametroServicio) Configuracion
					.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);

			// The id stays a string here; it is parsed with Long.valueOf inside
			// procesarReconfirmacionCobros, so a non-numeric value such as "12a" raises
			// NumberFormatException there and ends the batch with status 1.
			String idOperacion = args[0];
			Traza.advertencia(ReconfirmacionCobrosBatchRunner.class, "Id Operacion a reconfirmar: " + idOperacion);

			procesarReconfirmacionCobros(idOperacion);

		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReconfirmacionCobrosBatchRunner.class,
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			Traza.error(ReconfirmacionCobrosBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);

		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReconfirmacionCobrosBatchRunner.class, "Se ha finalizado el Batch para el proceso de reconfirmacion de cobros");
		}

		System.exit(0);
	}

	/**
	 * Reconfirmar cobros.
	 * @param idOperacionAReconfirmar Id Operacion x cobro
	 *
	 * @throws ShivaExcepcion the shiva excepcion
	 */
	private static void procesarReconfirmacionCobros(String idOperacionAReconfirmar) throws ShivaExcepcion {
		try {
			// obtener servicios
			ICobroImputacionServicio cobrosServicio = (ICobroImputacionServicio) Configuracion
				.getBeanBatch("cobroServicio");
			ICobroBatchSoporteImputacionServicio cobroBatchSoporteServicio = (ICobroBatchSoporteImputacionServicio) Configuracion
				.getBeanBatch("cobroSoporteServicio");

			Traza.auditoria(ReconfirmacionCobrosBatchRunner.class,"Se ha iniciado el proceso de reconfirmacion de cobros");
			// The resend starts work that is tracked by ControlThreadSingleton, and the next step
			// blocks until all of it has ended.
			cobrosServicio.reenviarConfirmacionCobros(Long.valueOf(idOperacionAReconfirmar));

			// ESPERAMOS LA FINALIZACION DE LOS HILOS DISPARADOS
			ControlThreadSingleton.esperarFinTodosHilos();

			// The collection is read only after the wait returns, so the state checked below is
			// the one left once those threads have ended.
			ShvCobCobro cobro = cobrosServicio
					.buscarCobroPorIdOperacion(Long.valueOf(idOperacionAReconfirmar));

			// With no collection for the id, nothing is sent and the run still ends as successful.
			if (cobro != null) {
				// The mail and task are skipped only when the state is COB_ERROR_CONFIRMACION and
				// contieneTransaccionesMic returns true; any other state sends them whatever the
				// first test gives. For example, COB_ERROR_CONFIRMACION with MIC transactions
				// sends nothing, while the same state without them sends both.
				if (Estado.COB_CONFIRMADO_CON_ERROR.equals(cobro.getWorkflow()
						.getEstado())
						|| !Estado.COB_ERROR_CONFIRMACION.equals(cobro
								.getWorkflow().getEstado())
						|| !cobrosServicio.contieneTransaccionesMic(cobro)) {
					try {
						cobroBatchSoporteServicio.enviarMailyGenerarTarea(cobro, null);
					} catch (Exception e) {
						Traza.error(ReconfirmacionCobrosBatchRunner.class,
							"No se ha podido generar la tarea y enviar el mail. operacion id: "
								+ cobro.getOperacion().getIdOperacion(), e);
					}
				}
			}

			System.out.println("Se ha finalizado exitosamente el proceso de reconfirmacion de cobros");
            Traza.auditoria(ReconfirmacionCobrosBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de reconfirmacion de cobros");

		} catch (Throwable e) {
			// Any Throwable, from the id parse to the state checks, is logged and rethrown as
			// ShivaExcepcion so that main exits with status 1.
			Traza.error(ReconfirmacionCobrosBatchRunner.class,
					"Se ha producido un error en el proceso batch", e);
			Traza
					.advertencia(
							ReconfirmacionCobrosBatchRunner.class,
							"---- Se ha finalizado con error en el proceso de reconfirmacion de cobros");
			throw new ShivaExcepcion(e);
		}
	}

}
