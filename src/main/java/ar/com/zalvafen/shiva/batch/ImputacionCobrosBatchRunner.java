/*
 * Runs the automatic payment-imputation batch as a standalone process. main takes a named file
 * lock, then runs 51 rounds; each round checks the version, handles MIC responses, launches
 * automatic imputations and then pauses for 10 seconds. procesarTareaMensajesCobros first drains
 * the MIC response queue on the calling thread. It then hands each pending collection id to a
 * fixed pool of ImputacionRespuestaRunnable tasks and blocks until the pool terminates.
 * procesarTareaImputacionCobros starts CobroImputacionExecutor and, only in the last round, polls
 * for live automatic threads up to a configured limit before waiting on ControlThreadSingleton.
 * Any Throwable in either task becomes a ShivaExcepcion, which ends the process with exit status
 * 1.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.utils.ControlMemoriaCPU;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.executor.CobroImputacionExecutor;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRecepcionRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRespuestaRto;
import ar.com.zalvafen.shiva.negocio.executor.runnable.ImputacionRecepcionRunnable;
import ar.com.zalvafen.shiva.negocio.executor.runnable.ImputacionRespuestaRunnable;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jms.Message;

/**
 * Has only static members; the private constructor keeps it from being instantiated.
 */
public class ImputacionCobrosBatchRunner {

	private ImputacionCobrosBatchRunner() {
	}

	/**
	 * Metodo principal de la clase.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		double fechaHoraInicioNanoTime = System.nanoTime();

		try {
			Traza.auditoria(ImputacionCobrosBatchRunner.class, ControlMemoriaCPU.getInformacionGeneralSistema());
			Traza.auditoria(ImputacionCobrosBatchRunner.class, "Se ha iniciado el Batch para la imputacion de cobros");

			// Control para que no corra mas de una instancia
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_IMPUTACION_BATCH")) {
				// Thrown inside the try, so the matching catch below logs it and ends the JVM with
				// status 1.
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			// Repite 51 corridas con una espera de 10 segundos entre cada una
			for (int i = 0; i <= 50; i++) {
				// i runs from 0 to 50 and is passed to procesarTareaImputacionCobros, which treats
				// 50 as the final round.
				Traza.auditoria(ImputacionCobrosBatchRunner.class, "Corrida Nro: " + i + " .....");

				// REINICIO VERSION.
				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				// Done at the start of every round, before any queue message or collection of that
				// round is touched.
				Utilidad.verificarVersion(parametroServicio);

				// ********************************************************************
				// Inicio de tarea de MENSAJES MIC
				// ********************************************************************
				Traza.auditoria(ImputacionCobrosBatchRunner.class,
						"1.- ===================================================================================");
				// Message handling runs first in each round; a ShivaExcepcion from it skips this
				// round's imputation and all remaining rounds, and the process exits with status
				// 1.
				procesarTareaMensajesCobros();

				System.gc();

				// ********************************************************************
				// Inicio de tarea de IMPUTACION
				// ********************************************************************
				Traza.auditoria(ImputacionCobrosBatchRunner.class,
						"2.- ===================================================================================");
				// Passing i lets the method do the bounded wait for live threads only when i is
				// 50.
				procesarTareaImputacionCobros(i);

				Traza.auditoria(ImputacionCobrosBatchRunner.class,
						"FIN ===================================================================================");

				// DEJO QUE SE PUEDA REFRESCAR LA MEMORIA IMPUTACION PARA NO SATURAR (10 segundos)
				try {
					Traza.auditoria(ImputacionCobrosBatchRunner.class,
							"EN ESPERA..... --> " + ControlMemoriaCPU.getInformacionMemoria());
					System.gc();
					// The pause follows every round, including the last, so 51 rounds add at least
					// 510 seconds on top of the work itself.
					Thread.sleep(10000L);
					Traza.auditoria(ImputacionCobrosBatchRunner.class,
							"ARRANCA DE NUEVO..... --> " + ControlMemoriaCPU.getInformacionMemoria());
				} catch (InterruptedException ignore) {
					// An interrupt during the pause is logged, and the loop goes on to the next
					// round.
					System.err.println("Error de InterruptedException");
					Traza.error(ImputacionCobrosBatchRunner.class, "Error en ciclo de loop", ignore);
				}
			}

		} catch (java.security.AccessControlException e) {
			// System.exit halts the JVM in this branch, so the finally block and its releaseLock
			// are not reached for a rejected second instance.
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ImputacionCobrosBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			// Se termina mal, porque hay otra instancia corriendo
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// Both task methods wrap any Throwable in ShivaExcepcion, so a failure in either task
			// ends here with status 1; System.exit again keeps the finally block from running.
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ImputacionCobrosBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			// Se termina mal
			System.exit(1);
		} finally {
			// Libera el candado
			UnicaInstanciaFileKey.releaseLock();
			// Reached when all 51 rounds complete or when an unchecked exception leaves the try;
			// both catch branches exit before it.
			Traza.auditoria(ImputacionCobrosBatchRunner.class, "Se ha finalizado el Batch para la imputacion de cobros");
			double elapsedTime = System.nanoTime() - fechaHoraInicioNanoTime;
			// Divides nanoseconds by 1e9 to log seconds; for example, a difference of
			// 615,000,000,000 ns is logged as 615.0.
			String detalle = "Tiempo de procesamiento batch de imputacion de cobros: " + elapsedTime / 1000000000. + "";
			Traza.tiempo(ImputacionCobrosBatchRunner.class, "main", detalle);
		}

		// Se termina OK.
		System.exit(0);
	}

	/**
	 * El metodo procesarTareaMensajesCobros.
	 * 
	 * @throws ShivaExcepcion
	 */
	private static void procesarTareaMensajesCobros() throws ShivaExcepcion {

		try {
			Traza.auditoria(ImputacionCobrosBatchRunner.class,
					"-- Se ha iniciado el proceso de mensajes de respuesta MIC para cobros");

			// Both beans are looked up on every call, so once per round.
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion
					.getBeanBatch("parametroServicio");
			ICobroBatchSoporteImputacionMicServicio cobroBatchSoporteImputacionMicServicio = (ICobroBatchSoporteImputacionMicServicio) Configuracion
					.getBeanBatch("cobroSoporteMicServicio");

			// Respuestas asincronicas de MIC en la cola de imputacion de cobros: cada una se aplica
			// a su transaccion y deja el cobro pendiente de procesar MIC, listado a continuacion.
			IControlJms micImputacionCobrosControlMQ = (IControlJms) Configuracion.getBeanBatch("micImputacionCobrosControlMQ");
			int recibidas = 0;
			// Messages are read until recibirMensaje returns null. Each
			// ImputacionRecepcionRunnable is run directly on this thread, so receptions are
			// handled one at a time in arrival order before the pending list is queried.
			for (Message mensaje = micImputacionCobrosControlMQ.recibirMensaje(); mensaje != null; mensaje = micImputacionCobrosControlMQ
					.recibirMensaje()) {
				// recibidas is pre-incremented, so the first message is numbered 1.
				new ImputacionRecepcionRunnable(new ImputacionRecepcionRto(++recibidas, mensaje, TipoProcesoEnum.COBRO,
						micImputacionCobrosControlMQ)).run();
			}

			List<Long> lista = cobroBatchSoporteImputacionMicServicio.listarCobrosPendientesProcesarMIC();
			Traza.auditoria(ImputacionCobrosBatchRunner.class,
					Utilidad.reemplazarMensajes("Se ha encontrado {0} cobro pendiente de procesar de MIC",
							String.valueOf(lista.size())));

			int cantidadHilos = 0;
			// Read every round; a null value, or one outside int range, makes the conversion
			// throw, and the catch below wraps it in ShivaExcepcion.
			Long cantConcurrenciasRecepcionCobros = parametroServicio
					.getValorNumerico("cant.concurrencias.imputacion.respuesta.cobros");
			Integer cantConcurrencias = Integer.valueOf(cantConcurrenciasRecepcionCobros.toString());

			// With zero or a negative value no pool is built; the queue messages above have
			// already been consumed, and no pending id is handled this round.
			if (cantConcurrencias > 0) {
				// A new pool is made each round; for example, with 4 threads and 10 pending ids at
				// most 4 run at once and the other 6 wait in the pool queue. With an empty list,
				// the pool gets no tasks and terminates as soon as it is shut down.
				ExecutorService executorRespuesta = Executors.newFixedThreadPool(cantConcurrencias);

				for (Long idOperacion : lista) {
					// Tasks are numbered 1 to n in list order; the number goes into the rto and
					// the log line.
					cantidadHilos++;

					ImputacionRespuestaRto rto = new ImputacionRespuestaRto(cantidadHilos, idOperacion, null,
							TipoProcesoEnum.COBRO);
					Runnable tarea = new ImputacionRespuestaRunnable(rto);
					executorRespuesta.execute(tarea);
					Traza.auditoria(ImputacionCobrosBatchRunner.class, "Hilo nro: " + cantidadHilos + " (Id Operacion {"
							+ Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7) + "}) creado --> "
							+ ControlMemoriaCPU.getInformacionMemoria());

				}

				// Espera a que terminen todas las tareas encoladas
				executorRespuesta.shutdown();
				// Busy-waits on isTerminated without sleeping, so the method returns only after
				// the last response task has ended.
				while (!executorRespuesta.isTerminated()) {
				}

				// The pool's threads have all ended by now, since isTerminated returned true.
				executorRespuesta = null;
				parametroServicio = null;
				cobroBatchSoporteImputacionMicServicio = null;
			} else {
				Traza.error(ImputacionCobrosBatchRunner.class,
						"No se correrá el proceso de recepcion por encontrarse en el cantConcurrenciasRecepcionCobros con la cantidad de concurrencias = "
								+ cantConcurrencias);
			}

			Traza.auditoria(ImputacionCobrosBatchRunner.class,
					"---- Se ha finalizado exitosamente el proceso de mensajes de respuesta MIC para cobros");

		} catch (Throwable e) {
			// Catching Throwable turns any failure, including queue or conversion errors, into a
			// ShivaExcepcion for main.
			Traza.advertencia(ImputacionCobrosBatchRunner.class,
					"---- Se ha finalizado con error en el proceso de mensajes de respuesta MIC para cobros");
			throw new ShivaExcepcion(e);
		}
	}

	/**
	 * El metodo procesarTareaImputacionCobros.
	 * 
	 * @throws ShivaExcepcion
	 */
	private static void procesarTareaImputacionCobros(int i) throws ShivaExcepcion {
		try {
			// Fetched every round but used only by the final-round poll below.
			ICobroImputacionServicio cobroServicio = (ICobroImputacionServicio) Configuracion
					.getBeanBatch("cobroServicio");
			CobroImputacionExecutor cobroImputacionExecutor = new CobroImputacionExecutor();
			// Threads it leaves running are waited for below: by the live-thread poll in round 50
			// and by ControlThreadSingleton in every round.
			cobroImputacionExecutor.ejecutarImputacionesCobros();
			cobroImputacionExecutor = null;

			// Esperar al fin de todos los hilos.
			Integer cantidadHilosVivos = 0;
			boolean finalizarBatch = false;
			// Accumulates only the milliseconds slept, not the time spent querying, and is
			// compared against the configured limit.
			Long tiempoLimiteParaFinalizarProceso = new Long(0);
			if (i == 50) {// Solo en la última corrida que define el fin del proceso batch.
				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				// Tiempo limite de espera
				Long parametroFinalizarProceso = Long
						.valueOf(parametroServicio.getValorNumerico("imputacion.cobros.limite.finalizar.proceso").toString());

				// Consulta cada 2 segundos si quedan hilos vivos hasta alcanzar el limite
				while (!finalizarBatch) {
					cantidadHilosVivos = cobroServicio.hayHilosCobrosVivos(TipoImputacionEnum.AUTOMATICA);
					if (cantidadHilosVivos > 0) {
						Traza.auditoria(ImputacionCobrosBatchRunner.class,
								"---- Quedan " + cantidadHilosVivos + "hilos ejecutando.");

						Thread.sleep(2000L);
						tiempoLimiteParaFinalizarProceso = tiempoLimiteParaFinalizarProceso
								+ 2000L;
						// With a limit of 7000, the total slept reaches 2000, 4000, 6000 and 8000
						// and the loop breaks once 8000 >= 7000, so the wait can exceed the limit
						// by up to one sleep. A limit of 0 or less breaks after the first sleep.
						if (tiempoLimiteParaFinalizarProceso >= parametroFinalizarProceso) {
							break;
						}
					} else {
						Traza.auditoria(ImputacionCobrosBatchRunner.class, "---- Finalizaron todos los hilos.");
						// Leaving through this flag means no automatic thread remained. Leaving
						// through the break above means some may still be running, and the method
						// goes on regardless.
						finalizarBatch = true;
					}
				}
			}
			// Called on every round, not only the last, so each round blocks here after the
			// executor call.
			ControlThreadSingleton.esperarFinTodosHilos();

			Traza.auditoria(ImputacionCobrosBatchRunner.class,
					"---- Se ha finalizado exitosamente el proceso de Imputacion de Cobros");
		} catch (Throwable e) {
			Traza.advertencia(ImputacionCobrosBatchRunner.class,
					"---- Se ha finalizado con error en el proceso de Imputacion de Cobros");
			throw new ShivaExcepcion(e);
		}
	}
}
