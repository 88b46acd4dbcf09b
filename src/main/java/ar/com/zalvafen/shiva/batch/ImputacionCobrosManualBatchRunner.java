/*
 * Runs the manual payment-imputation batch as its own process, with the same 51-round loop,
 * 10-second pauses and exit codes as the automatic runner but under its own lock key. Each round,
 * procesarTareaMensajesCobros lists manually imputed collections pending MIC processing and hands
 * each id to a fixed pool of ImputacionRespuestaRunnable tasks, blocking until the pool
 * terminates; no message queue is read here. procesarTareaImputacionCobrosManual then starts the
 * manual imputations and, in the last round, polls for live manual threads up to a configured
 * limit. A failure in either task becomes a ShivaExcepcion and ends the process with status 1.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlMemoriaCPU;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlThreadSingleton;
import ar.com.zalvafen.shiva.negocio.executor.CobroImputacionExecutor;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionRespuestaRto;
import ar.com.zalvafen.shiva.negocio.executor.runnable.ImputacionRespuestaRunnable;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Has only static members; the private constructor prevents instances.
 */
public class ImputacionCobrosManualBatchRunner {

	private ImputacionCobrosManualBatchRunner() {
	}

	/**
	 * Metodo principal de la clase.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		double fechaHoraInicioNanoTime = System.nanoTime();

		try {
			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					ControlMemoriaCPU.getInformacionGeneralSistema());
			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					"Se ha iniciado el Batch para la imputacion manual de cobros");

			// Control para que no corra mas de una instancia
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_IMPUTACION_MANUAL_BATCH")) {
				// Caught below, which logs it and exits with status 1 without running the finally
				// block.
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			// Repite 51 corridas con una espera de 10 segundos entre cada una
			for (int i = 0; i <= 50; i++) {
				Traza.auditoria(ImputacionCobrosManualBatchRunner.class, "Corrida Nro: " + i + " .....");

				// REINICIO VERSION.
				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				// Checked at the start of every round, before any pending collection is listed.
				Utilidad.verificarVersion(parametroServicio);

				// ********************************************************************
				// Inicio de tarea de MENSAJES MIC
				// ********************************************************************
				Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
						"1.- ===================================================================================");
				// Runs before imputation; a failure here ends this round and every remaining one.
				procesarTareaMensajesCobros();

				System.gc();

				// ********************************************************************
				// Inicio de tarea de IMPUTACION
				// ********************************************************************
				Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
						"2.- ===================================================================================");
				// i is passed so that only round 50 does the bounded wait for live manual threads.
				procesarTareaImputacionCobrosManual(i);

				Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
						"FIN ===================================================================================");

				// DEJO QUE SE PUEDA REFRESCAR LA MEMORIA IMPUTACION PARA NO SATURAR (10 segundos)
				try {
					Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
							"EN ESPERA..... --> " + ControlMemoriaCPU.getInformacionMemoria());
					System.gc();
					// Over 51 rounds, the pauses alone add 510 seconds.
					Thread.sleep(10000L);
					Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
							"ARRANCA DE NUEVO..... --> " + ControlMemoriaCPU.getInformacionMemoria());
				} catch (InterruptedException ignore) {
					// An interrupt is logged, and the next round starts.
					System.err.println("Error de InterruptedException");
					Traza.error(ImputacionCobrosManualBatchRunner.class, "Error en ciclo de loop", ignore);
				}
			}

		} catch (java.security.AccessControlException e) {
			// System.exit halts the JVM here, so releaseLock in the finally block is not reached
			// for a rejected second instance.
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ImputacionCobrosManualBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			// Se termina mal, porque hay otra instancia corriendo
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// A ShivaExcepcion from either task lands here; the process exits with status 1, and
			// again the finally block is skipped.
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ImputacionCobrosManualBatchRunner.class, "Se ha producido un error en el proceso batch", e);
			// Se termina mal
			System.exit(1);
		} finally {
			// Libera el candado
			UnicaInstanciaFileKey.releaseLock();
			// Reached when all rounds end or when an unchecked exception leaves the try.
			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					"Se ha finalizado el Batch para la imputacion manual de cobros");
			double elapsedTime = System.nanoTime() - fechaHoraInicioNanoTime;
			// Nanoseconds divided by 1e9 give seconds; for example, 540,000,000,000 ns is logged
			// as 540.0.
			String detalle = "Tiempo de procesamiento batch de imputacion manual de cobros: " + elapsedTime / 1000000000.
					+ "";
			Traza.tiempo(ImputacionCobrosManualBatchRunner.class, "main", detalle);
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
			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					"-- Se ha iniciado el proceso de mensajes de respuesta MIC para cobros");

			// Both beans are fetched anew each round.
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion
					.getBeanBatch("parametroServicio");
			ICobroBatchSoporteImputacionMicServicio cobroBatchSoporteImputacionMicServicio = (ICobroBatchSoporteImputacionMicServicio) Configuracion
					.getBeanBatch("cobroSoporteMicServicio");

			// Solo cobros de imputacion manual
			List<Long> lista = cobroBatchSoporteImputacionMicServicio.listarCobrosImpManualPendientesProcesarMIC();
			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					Utilidad.reemplazarMensajes("Se ha encontrado {0} cobro pendiente de procesar de MIC",
							String.valueOf(lista.size())));

			int cantidadHilos = 0;
			// Uses the same concurrency parameter as the automatic runner; a null or
			// out-of-int-range value throws and is wrapped below.
			Long cantConcurrenciasRecepcionCobros = parametroServicio
					.getValorNumerico("cant.concurrencias.imputacion.respuesta.cobros");
			Integer cantConcurrencias = Integer.valueOf(cantConcurrenciasRecepcionCobros.toString());

			// Zero or a negative value builds no pool and handles no pending id this round; only
			// an error is logged.
			if (cantConcurrencias > 0) {
				// For example, 3 threads and 7 ids means three run at once and the rest wait in
				// the queue; an empty list gives a pool that terminates right after shutdown.
				ExecutorService executorRespuesta = Executors.newFixedThreadPool(cantConcurrencias);

				for (Long idOperacion : lista) {
					// Numbering starts at 1 and follows list order.
					cantidadHilos++;

					ImputacionRespuestaRto rto = new ImputacionRespuestaRto(cantidadHilos, idOperacion, null,
							TipoProcesoEnum.COBRO);
					Runnable tarea = new ImputacionRespuestaRunnable(rto);
					executorRespuesta.execute(tarea);
					Traza.auditoria(ImputacionCobrosManualBatchRunner.class, "Hilo nro: " + cantidadHilos + " (Id Operacion {"
							+ Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7) + "}) creado --> "
							+ ControlMemoriaCPU.getInformacionMemoria());

				}

				// Espera a que terminen todas las tareas encoladas
				executorRespuesta.shutdown();
				// Spins without sleeping until all tasks finish, so the method returns only after
				// the last response task has ended.
				while (!executorRespuesta.isTerminated()) {
				}

				executorRespuesta = null;
				parametroServicio = null;
				cobroBatchSoporteImputacionMicServicio = null;
			} else {
				Traza.error(ImputacionCobrosManualBatchRunner.class,
						"No se correrá el proceso de recepcion por encontrarse en el cantConcurrenciasRecepcionCobros con la cantidad de concurrencias = "
								+ cantConcurrencias);
			}

			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					"---- Se ha finalizado exitosamente el proceso de mensajes de respuesta MIC para cobros");

		} catch (Throwable e) {
			// Any Throwable, errors included, becomes a ShivaExcepcion that makes main exit with
			// status 1.
			Traza.advertencia(ImputacionCobrosManualBatchRunner.class,
					"---- Se ha finalizado con error en el proceso de mensajes de respuesta MIC para cobros");
			throw new ShivaExcepcion(e);
		}
	}

	/**
	 * El metodo procesarTareaImputacionCobrosManual.
	 * 
	 * @throws ShivaExcepcion
	 */
	private static void procesarTareaImputacionCobrosManual(int i) throws ShivaExcepcion {
		try {
			// Only the final-round poll uses this service.
			ICobroImputacionServicio cobroServicio = (ICobroImputacionServicio) Configuracion
					.getBeanBatch("cobroServicio");
			CobroImputacionExecutor cobroImputacionExecutor = new CobroImputacionExecutor();
			// Threads it leaves running are waited for by the poll in round 50 and by
			// ControlThreadSingleton in every round.
			cobroImputacionExecutor.ejecutarImputacionesManualesCobros();
			cobroImputacionExecutor = null;

			// Esperar al fin de todos los hilos.
			Integer cantidadHilosVivos = 0;
			boolean finalizarBatch = false;
			// Counts only the milliseconds slept, so the time spent querying is not included.
			Long tiempoLimiteParaFinalizarProceso = new Long(0);
			if (i == 50) {// Solo en la última corrida que define el fin del proceso batch.
				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
						.getBeanBatch("parametroServicio");
				// Tiempo limite de espera
				Long parametroFinalizarProceso = Long
						.valueOf(parametroServicio.getValorNumerico("imputacion.cobros.limite.finalizar.proceso").toString());

				// Consulta cada 2 segundos si quedan hilos vivos hasta alcanzar el limite
				while (!finalizarBatch) {
					// Only manual imputation threads are counted.
					cantidadHilosVivos = cobroServicio.hayHilosCobrosVivos(TipoImputacionEnum.MANUAL);
					if (cantidadHilosVivos > 0) {
						Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
								"---- Quedan " + cantidadHilosVivos + "hilos ejecutando.");

						Thread.sleep(2000L);
						tiempoLimiteParaFinalizarProceso = tiempoLimiteParaFinalizarProceso
								+ 2000L;
						// A limit of 5000 breaks after 6000 ms slept, that is, three sleeps; a
						// limit of 0 or less breaks after one sleep.
						if (tiempoLimiteParaFinalizarProceso >= parametroFinalizarProceso) {
							break;
						}
					} else {
						Traza.auditoria(ImputacionCobrosManualBatchRunner.class, "---- Finalizaron todos los hilos.");
						// Ends the poll because no manual thread remains, whereas the break above
						// leaves it while threads may still be alive.
						finalizarBatch = true;
					}
				}
			}
			// Runs every round, whatever the value of i.
			ControlThreadSingleton.esperarFinTodosHilos();

			Traza.auditoria(ImputacionCobrosManualBatchRunner.class,
					"---- Se ha finalizado exitosamente el proceso de Imputacion de Cobros");
		} catch (Throwable e) {
			Traza.advertencia(ImputacionCobrosManualBatchRunner.class,
					"---- Se ha finalizado con error en el proceso de Imputacion de Cobros");
			throw new ShivaExcepcion(e);
		}
	}
}
