/*
 * Holds one mutable String naming an attribute of a related model, read and written through a
 * plain getter and setter.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

public class ConfiguracionMapeoAtributoModeloRelacionado {
	/**
	 * Null until the setter runs; no check is made on what is stored.
	 */
	private String atributoMapeoModeloRelacionado;

	/**
	 * @return the atributoMapeoModeloRelacionado
	 */
	public String getAtributoMapeoModeloRelacionado() {
		return atributoMapeoModeloRelacionado;
	}

	/**
	 * @param atributoMapeoModeloRelacionado
	 *            the atributoMapeoModeloRelacionado to set
	 */
	public void setAtributoMapeoModeloRelacionado(String atributoMapeoModeloRelacionado) {
		this.atributoMapeoModeloRelacionado = atributoMapeoModeloRelacionado;
	}
}
