/*
 * Declares the support contract for AVC file processing. It covers looking up and creating
 * ShvAvcArchivoAvc records, checking a full file name, and sending mails for a file already
 * processed, a wrongly named file, an empty file and the outcome of a run. The two run-outcome
 * mails take the same arguments, so one set of counters can go to either.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataFile;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import org.springframework.batch.core.JobExecution;

/**
 * Soporte del procesamiento de archivos AVC: alta del archivo y avisos por mail.
 */
public interface IArchivoAVCSoporteServicio {

	public ShvAvcArchivoAvc buscarArchivoAvcPorNombreArchivo(String name) throws NegocioExcepcion;

	public void enviarMailArchivoProcesadoAnteriormente(ShvAvcArchivoAvc archivo) throws NegocioExcepcion;

	public void enviarMailPorNombreIncorrectoArchivoAVC(String name) throws NegocioExcepcion;

	public boolean esNombreArchivoRegistroAVCDinamico(String nombreArchivoCompleto);

	public ShvAvcArchivoAvc crear(ShvAvcArchivoAvc archivoAvc) throws NegocioExcepcion;

	/**
	 * totalRegistroEnArchivo is a boxed Long while the ok and error counts are primitive long, so
	 * only the total can arrive as null.
	 */
	public void enviarMailConProcesamientoArchivoAVC(GenericDataFile archivoAvcInsertado, Long totalRegistroEnArchivo, long cantOk, long cantError, JobExecution jobExecution) throws NegocioExcepcion;

	public void enviarMailRegistrosErroneosArchivoAVC(GenericDataFile archivoAvcInsertado, Long totalRegistroEnArchivo, long cantOK, long cantError, JobExecution jobExecution) throws NegocioExcepcion;

	public void enviarMailPorArchivoVacio(String name) throws NegocioExcepcion;

}
