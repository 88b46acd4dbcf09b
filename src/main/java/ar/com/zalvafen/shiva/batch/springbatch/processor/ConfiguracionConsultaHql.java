package ar.com.zalvafen.shiva.batch.springbatch.processor;

/**
 * Esta clase contiene la base para definir la configuración de las consultas que son calculados a partir de la aplicación de reglas de negocio.
 * 
 */
public class ConfiguracionConsultaHql {

	// ///////////////////////
	// Propiedades de la clase
	// ///////////////////////

	private String consultaHql;

	/**
	 * The text is stored exactly as given; this class neither validates nor rewrites it.
	 */
	public String getConsultaHql() {
		return consultaHql;
	}

	public void setConsultaHql(final String consultaHql) {
		this.consultaHql = consultaHql;
	}

}
