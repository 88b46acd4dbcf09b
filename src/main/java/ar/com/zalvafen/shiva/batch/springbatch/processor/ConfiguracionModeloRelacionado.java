package ar.com.zalvafen.shiva.batch.springbatch.processor;

/**
 * Esta clase contiene la base para definir la configuración del modelo que puede ser relacionado desde el modelo principal.
 * 
 */
public class ConfiguracionModeloRelacionado {

	/**
	 * Kept as a plain String; nothing here checks that it names an existing model or class.
	 */
	private String modeloRelacionado;

	/**
	 * @return the modeloRelacionado
	 */
	public String getModeloRelacionado() {
		return modeloRelacionado;
	}

	/**
	 * @param modeloRelacionado
	 *            the modeloRelacionado to set
	 */
	public void setModeloRelacionado(String modeloRelacionado) {
		this.modeloRelacionado = modeloRelacionado;
	}
}
