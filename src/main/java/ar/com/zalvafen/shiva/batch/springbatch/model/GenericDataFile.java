package ar.com.zalvafen.shiva.batch.springbatch.model;

/**
 * Archivo procesado por un job: su nombre y el log del procesamiento, que se informa por mail.
 */
public class GenericDataFile {

	private String nombreArchivo;
	private String logProcesamiento;

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getLogProcesamiento() {
		return logProcesamiento;
	}

	public void setLogProcesamiento(String logProcesamiento) {
		this.logProcesamiento = logProcesamiento;
	}
}
