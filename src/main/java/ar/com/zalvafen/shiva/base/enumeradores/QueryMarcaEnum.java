package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Consultas que verifican una marca de un documento a partir de un valor:
 * la consulta SQL (con un parametro) y el tipo SQL de ese parametro.
 */
public enum QueryMarcaEnum {
	;

	public final String query;
	public final int tipoDatoParametro;

	QueryMarcaEnum(String query, int tipoDatoParametro) {
		this.query = query;
		this.tipoDatoParametro = tipoDatoParametro;
	}
}
