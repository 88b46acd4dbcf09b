package ar.com.zalvafen.shiva.batch.springbatch.configuration;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;

import org.springframework.context.ApplicationContext;

/**
 * Acceso al contexto de los procesos Spring Batch: es el contexto batch de la aplicación, que además
 * es el padre de los contextos que se arman con la definición de cada job.
 */
public final class SpringBatchConfiguracion {

	private SpringBatchConfiguracion() {
	}

	public static Object getBeanBatch(String nombre) {
		return Configuracion.getBeanBatch(nombre);
	}

	/** @return el contexto batch, cargándolo si todavía no se cargó */
	public static synchronized ApplicationContext getContexto() {
		if (Configuracion.ctx == null) {
			Configuracion.getBeanBatch("parametroServicio");
		}
		return Configuracion.ctx;
	}
}
