/*
 * Listener around the AVC file job. Before the job it records the file using the file.name and
 * numeroAcuerdo job parameters and the batch user parameter, and keeps the created record for
 * getArchivoAvc. After the job it adds up the counts of every step and builds the log from the
 * execution-context key filled by ProcesadorRegistroAvc plus the failure messages. It then sends
 * either the success mail or the error mail.
 */
package ar.com.zalvafen.shiva.batch.springbatch.listener;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataFile;
import ar.com.zalvafen.shiva.batch.springbatch.processor.ProcesadorRegistroAvc;
import ar.com.zalvafen.shiva.negocio.servicios.IAcuerdoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;

import java.util.Date;

import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobExecutionListener;
import org.springframework.batch.core.StepExecution;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Antes del job registra el archivo AVC que se procesa (nombre, acuerdo, fecha y usuario); después
 * avisa por mail el resultado con la cantidad de registros leídos, grabados y rechazados y el log.
 */
public class ArchivoAvcJobListener implements JobExecutionListener {

	@Autowired
	private IArchivoAVCSoporteServicio archivoAVCSoporteServicio;
	@Autowired
	private IAcuerdoServicio acuerdoServicio;
	@Autowired
	private IParametroServicio parametroServicio;

	/**
	 * Set by beforeJob; stays null until that call succeeds.
	 */
	private ShvAvcArchivoAvc archivoAvc;

	@Override
	public void beforeJob(JobExecution jobExecution) {
		try {
			ShvAvcArchivoAvc archivo = new ShvAvcArchivoAvc();
			archivo.setNombreArchivo(jobExecution.getJobParameters().getString("file.name"));
			// The agreement entity is looked up from the numeroAcuerdo job parameter.
			archivo.setAcuerdo(acuerdoServicio.buscar(jobExecution.getJobParameters().getString("numeroAcuerdo")));
			archivo.setFechaProcesamiento(new Date());
			archivo.setUsuarioProcesamiento(parametroServicio.getValorTexto("usuario.batch.id"));
			archivoAvc = archivoAVCSoporteServicio.crear(archivo);
		} catch (NegocioExcepcion e) {
			// The checked exception is rethrown unchecked so that the job ends as failed instead
			// of running without a recorded file.
			throw new IllegalStateException("No se pudo registrar el archivo AVC: " + e.getMessage(), e);
		}
	}

	@Override
	public void afterJob(JobExecution jobExecution) {
		long leidos = 0;
		long grabados = 0;
		long rechazados = 0;
		for (StepExecution paso : jobExecution.getStepExecutions()) {
			leidos += paso.getReadCount();
			grabados += paso.getWriteCount();
			// Rejected lines are those filtered (the processor returned null) plus those skipped.
			// For example, 100 read, 95 written, 3 filtered and 2 skipped give 5 rejected.
			rechazados += paso.getFilterCount() + paso.getSkipCount();
		}
		GenericDataFile resultado = new GenericDataFile();
		resultado.setNombreArchivo(jobExecution.getJobParameters().getString("file.name"));
		// Falls back to an empty string when no line was logged during the job.
		String log = jobExecution.getExecutionContext().getString(ProcesadorRegistroAvc.LOG, "");
		for (Throwable error : jobExecution.getAllFailureExceptions()) {
			// Each job-level failure message is added on its own line after the line-level
			// entries.
			log += error.getMessage() + System.lineSeparator();
		}
		resultado.setLogProcesamiento(log);
		try {
			// The success mail needs both zero rejected lines and COMPLETED status, so a completed
			// job with a single filtered line still gets the error mail.
			if (rechazados == 0 && BatchStatus.COMPLETED.equals(jobExecution.getStatus())) {
				archivoAVCSoporteServicio.enviarMailConProcesamientoArchivoAVC(resultado, leidos, grabados, rechazados, jobExecution);
			} else {
				archivoAVCSoporteServicio.enviarMailRegistrosErroneosArchivoAVC(resultado, leidos, grabados, rechazados, jobExecution);
			}
		} catch (NegocioExcepcion e) {
			// A mail failure is only logged and does not change the job's status.
			Traza.error(getClass(), "No se pudo enviar el mail del archivo " + resultado.getNombreArchivo(), e);
		}
	}

	/** @return el archivo AVC registrado al empezar el job */
	public ShvAvcArchivoAvc getArchivoAvc() {
		// null if beforeJob has not run or failed.
		return archivoAvc;
	}
}
