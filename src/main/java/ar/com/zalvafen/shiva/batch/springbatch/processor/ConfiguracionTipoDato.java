package ar.com.zalvafen.shiva.batch.springbatch.processor;

/**
 * Tipo de dato de un campo de entrada (String, Long, BigDecimal, Date ...) y, si corresponde, su
 * formato (por ejemplo el patrón de una fecha).
 */
public class ConfiguracionTipoDato {

	private String tipoDato;
	private String formato;

	public String getTipoDato() {
		return tipoDato;
	}

	public void setTipoDato(String tipoDato) {
		this.tipoDato = tipoDato;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}
}
