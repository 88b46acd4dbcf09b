package ar.com.zalvafen.shiva.batch.springbatch.processor;

public class ConfiguracionMapeoAtributoModeloRelacionado {
	private String atributoMapeoModeloRelacionado;

	/**
	 * @return the atributoMapeoModeloRelacionado
	 */
	public String getAtributoMapeoModeloRelacionado() {
		return atributoMapeoModeloRelacionado;
	}

	/**
	 * @param atributoMapeoModeloAvcRelacionado
	 *            the atributoMapeoModeloRelacionado to set
	 */
	public void setAtributoMapeoModeloRelacionado(String atributoMapeoModeloAvcRelacionado) {
		// The parameter name differs from the field name; the value is stored unchanged under
		// atributoMapeoModeloRelacionado.
		this.atributoMapeoModeloRelacionado = atributoMapeoModeloAvcRelacionado;
	}
}
