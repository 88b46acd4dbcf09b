package ar.com.zalvafen.shiva.persistencia.dao.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Consulta (HQL o SQL) con sus parametros posicionales, en el orden de los '?' del texto.
 * Cada parametro puede llevar el tipo SQL (java.sql.Types) con que se enlaza.
 */
public class QueryParametrosUtil {

	/** Sin tipo SQL indicado. */
	public static final int SIN_TIPO = Integer.MIN_VALUE;

	private String sql;
	private List<Object> parametros = new ArrayList<Object>();
	private List<Integer> tipos = new ArrayList<Integer>();

	public QueryParametrosUtil() {
	}

	public QueryParametrosUtil(String sql) {
		this.sql = sql;
	}

	/** Agrega un parametro sin tipo SQL. */
	public void addParametro(Object valor) {
		addCampoAlQuery(valor, SIN_TIPO);
	}

	/** Agrega un parametro con su tipo SQL (java.sql.Types). */
	public void addCampoAlQuery(Object valor, int tipoSql) {
		parametros.add(valor);
		tipos.add(tipoSql);
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List<Object> getParametros() {
		return parametros;
	}

	public List<Integer> getTipos() {
		return tipos;
	}

	@Override
	public String toString() {
		return sql + " " + parametros;
	}
}
