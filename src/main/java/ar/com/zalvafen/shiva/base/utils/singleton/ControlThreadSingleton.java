package ar.com.zalvafen.shiva.base.utils.singleton;

import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Ejecuta los hilos de envio de mensajes con una cantidad maxima de hilos simultaneos
 * (concurrencias) y permite esperar a que terminen todos.
 */
public final class ControlThreadSingleton {

	private static ThreadPoolExecutor ejecutor;

	private ControlThreadSingleton() {
	}

	/**
	 * Fija la cantidad de hilos que corren a la vez; los demas esperan en cola.
	 */
	public static synchronized void setConcurrencias(int concurrencias) {
		if (ejecutor == null || ejecutor.isShutdown()) {
			ejecutor = new ThreadPoolExecutor(concurrencias, concurrencias, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		} else if (concurrencias > ejecutor.getMaximumPoolSize()) {
			ejecutor.setMaximumPoolSize(concurrencias);
			ejecutor.setCorePoolSize(concurrencias);
		} else {
			ejecutor.setCorePoolSize(concurrencias);
			ejecutor.setMaximumPoolSize(concurrencias);
		}
	}

	/**
	 * Encola el hilo para su ejecucion (setConcurrencias debe haberse llamado antes).
	 */
	public static synchronized void agregarHilo(Thread hilo) {
		ejecutor.execute(hilo);
	}

	/**
	 * Espera a que terminen todos los hilos encolados. Luego hace falta setConcurrencias para
	 * volver a encolar.
	 */
	public static void esperarFinTodosHilos() {
		ThreadPoolExecutor actual;
		synchronized (ControlThreadSingleton.class) {
			actual = ejecutor;
			ejecutor = null;
		}
		if (actual == null) {
			return;
		}
		actual.shutdown();
		try {
			while (!actual.awaitTermination(10, TimeUnit.SECONDS)) {
				Traza.auditoria(ControlThreadSingleton.class, "Esperando la finalizacion de " + actual.getActiveCount() + " hilos activos y "
						+ actual.getQueue().size() + " en cola");
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			Traza.error(ControlThreadSingleton.class, "Se interrumpio la espera de los hilos", e);
		}
	}
}
