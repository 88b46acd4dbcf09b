/*
 * Holds one mutable string value, the associated value type, set and read through a plain setter
 * and getter.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

public class ConfiguracionTipoValorAsociado{
	private String tipoValorAsociado;
	public String getTipoValorAsociado() {
		return tipoValorAsociado;
	}
	public void setTipoValorAsociado(String tipoValorAsociado) {
		this.tipoValorAsociado = tipoValorAsociado;
	}
	
}
