package ar.com.zalvafen.shiva.batch.springbatch.processor;

/**
 * Esta clase contiene la base para indicar si la configuración definida en el campo es obligatorio.
 * 
 */
public class ConfiguracionObligatoriedad {

	/**
	 * A String, not a boolean; this class never interprets its value.
	 */
	private String esObligatorio;

	public String getEsObligatorio() {
		return esObligatorio;
	}

	public void setEsObligatorio(final String esObligatorio) {
		this.esObligatorio = esObligatorio;
	}

}
