package ar.com.zalvafen.shiva.batch.springbatch.launcher;

import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.springbatch.configuration.SpringBatchConfiguracion;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.converter.DefaultJobParametersConverter;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Lanza un job de Spring Batch desde la línea de comandos: args[0] es el nombre del job, args[1] el
 * XML del classpath que lo define y el resto, parámetros clave=valor. El contexto del job tiene como
 * padre al contexto batch de la aplicación, de donde toma servicios, DAOs y el jobLauncher.
 */
public class ShivaCommandLineJobRunner {

	/**
	 * Ejecuta el job y espera a que termine.
	 * @return el estado de salida; FAILED con el error si el job no pudo lanzarse o falló
	 */
	public ExitStatusBatchService start(String[] args) {
		ClassPathXmlApplicationContext contexto = null;
		try {
			String nombreJob = args[0];
			contexto = new ClassPathXmlApplicationContext(new String[] { args[1] }, SpringBatchConfiguracion.getContexto());
			Job job = (Job) contexto.getBean(nombreJob);
			JobLauncher jobLauncher = contexto.getBean(JobLauncher.class);
			JobExecution ejecucion = jobLauncher.run(job, parametros(Arrays.asList(args).subList(2, args.length)));
			List<Throwable> errores = ejecucion.getAllFailureExceptions();
			Throwable error = errores.isEmpty() ? null : errores.get(0);
			return new ExitStatusBatchService(ejecucion.getExitStatus(), ejecucion.getExitStatus().getExitDescription(), error);
		} catch (Exception e) {
			Traza.error(getClass(), "No se pudo ejecutar el job " + args[0], e);
			return new ExitStatusBatchService(ExitStatus.FAILED, e.getMessage(), e);
		} finally {
			if (contexto != null) {
				contexto.close();
			}
		}
	}

	/** Arma los parámetros del job a partir de argumentos clave=valor. */
	static JobParameters parametros(List<String> argumentos) {
		Properties propiedades = new Properties();
		for (String argumento : argumentos) {
			int igual = argumento.indexOf('=');
			if (igual > 0) {
				propiedades.setProperty(argumento.substring(0, igual), argumento.substring(igual + 1));
			}
		}
		return new DefaultJobParametersConverter().getJobParameters(propiedades);
	}

	/** Termina la JVM con el código dado. */
	public void exit(int codigo) {
		System.exit(codigo);
	}
}
