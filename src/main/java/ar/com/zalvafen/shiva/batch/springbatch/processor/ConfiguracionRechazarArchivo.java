package ar.com.zalvafen.shiva.batch.springbatch.processor;

/**
 * Esta clase contiene la base para indicar si al ejecutarse una validación, ésta dispone de rechazar el archivo.
 * 
 */
public class ConfiguracionRechazarArchivo {

	/**
	 * A String, not a boolean; no accepted values are checked or enforced here.
	 */
	private String seRechazaArchivo;

	public String getSeRechazaArchivo() {
		return seRechazaArchivo;
	}

	public void setSeRechazaArchivo(final String seRechazaArchivo) {
		this.seRechazaArchivo = seRechazaArchivo;
	}

}
