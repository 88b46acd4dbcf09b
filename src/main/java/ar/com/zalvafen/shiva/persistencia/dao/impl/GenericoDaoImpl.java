/*
 * Name- and reflection-driven data access for any mapped entity class. Reads build query text from
 * the class's simple name plus caller-given property names, then pass it with positional
 * parameters to the inherited query helpers. Writes read JPA annotations reflectively, either
 * through listarCamposYValores or an inline copy of its loop. They render each value as an SQL
 * literal with formatearCampo and run the finished statement through the JDBC template. insertar
 * gets its id from proximoValorSecuencia when the second declared field is an @Id with a
 * @SequenceGenerator.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

public class GenericoDaoImpl extends Dao implements IGenericoDao {
	
	/**
	 * Map keys used by listarCamposYValores; the two lists stored under them are index-aligned.
	 */
	public static final String VALORES = "valores";
	public static final String CAMPOS_SQL = "camposSql";

	@Override
	public Long count(Class<?> clase) throws PersistenciaExcepcion {
		// The class's simple name serves as the entity name in the query. An empty result yields
		// 0L.
		QueryParametrosUtil qp = new QueryParametrosUtil("SELECT COUNT(*) FROM " + clase.getSimpleName());
		List<Long> resultado = (List<Long>) buscarUsandoQueryConParametros(qp);
		return (!resultado.isEmpty()) ? resultado.get(0) : 0L;
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public Collection<?> listar(Class<?> clase) throws PersistenciaExcepcion {
		// Loads every row of the entity named by the class's simple name, with no filter.
		QueryParametrosUtil qp = new QueryParametrosUtil("FROM " + clase.getSimpleName());
		Collection<?> list = (Collection<?>) buscarUsandoQueryConParametros(qp);		
		return list;
	}
	
	@Override
	public <T> List<T> listarPorValor(Class<T> clase, String campo, String valor) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		// campo is spliced into the text as a property path and only valor is bound. For example,
		// campo "estado" gives "FROM X as obj WHERE obj.estado = ?".
		qp.setSql("FROM " + clase.getSimpleName() + " as obj WHERE obj." + campo + " = ?");
		qp.addParametro(valor);
		List<T> list = buscarUsandoQueryConParametros(qp);		
		return list;
	}
	
	public Collection<?> listarPorValores(Class<?> clase, List<String> campos, List<String> valores) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder query = new StringBuilder();
		query.append("FROM " + clase.getSimpleName() + " as obj WHERE ");
		// campos and valores are paired by index, so valores needs at least as many entries as
		// campos. Each pair adds "obj.<campo> = ?", joined by AND: two fields give "obj.a = ? AND
		// obj.b = ?". Each value is bound as VARCHAR.
		for (int i=0;i<campos.size();i++) {
			query.append("obj." + campos.get(i) + " = ?");
			if ((i+1)<campos.size()) {
				query.append(" AND ");
			}
			qp.addCampoAlQuery(valores.get(i),Types.VARCHAR);
		}
		qp.setSql(query.toString());
		Collection<?> list = (Collection<?>) buscarUsandoQueryConParametros(qp);		
		return list;
	}
	
	/**
	 * The caller's query must contain one ? per value, in list order. The query text is used
	 * unchanged.
	 */
	@Override
	public Collection<Object> listarPorValoresUsuandoQuery(List<String> valores, String query) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		StringBuilder querySB = new StringBuilder();
		querySB.append(query);
		for (String valor : valores) {
			qp.addParametro(valor);
		}
		qp.setSql(querySB.toString());
		Collection<Object> list = (Collection<Object>) buscarUsandoQueryConParametros(qp);		
		return list;
	}
	
	@Override
	public <T> List<T> listarCondicionalWfEstado(Class<T> clase, List<String> listaCondiciones) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil();
		String query = "SELECT obj FROM " + clase.getSimpleName() 
				+ " as obj join obj.workflow as w "
				+ " join w.shvWfWorkflowEstado as we "
				+ " WHERE we.estado in (";
		// Adds one placeholder per state name, each converted with Estado.getEnumByName. The
		// trailing ", " is then cut and the list closed, so names A and B give "we.estado in (?,
		// ?)".
		for (String condicion  : listaCondiciones) {
			query += "?, ";
			qp.addParametro(Estado.getEnumByName(condicion));
		}
		query = query.substring(0, query.length()-2) +")";
		qp.setSql(query);
		List<T> list = buscarUsandoQueryConParametros(qp);
		return list;
	}	
	
	@Override
	public void actualizar(Class<?> clase, Modelo modelo, String condicion) throws PersistenciaExcepcion {
		String query = "UPDATE " + clase.getAnnotation(Table.class).name() + "  SET ";
		HashMap<String, List<String>> map = listarCamposYValores(clase, modelo, false);
		List<String> listaCampos = map.get(CAMPOS_SQL);
		List<String> listaValores = map.get(VALORES);
		for (int i = 0;i<listaCampos.size();i++) {
			query += listaCampos.get(i) +  "= " + listaValores.get(i)  + ", ";
		}
		query = query.substring(0, query.length()-2) + " where " + condicion;
		getJdbcTemplate().execute(query);
	}

	@Override
	public String insertar(Class<?> clase, Modelo modelo) throws PersistenciaExcepcion {
		HashMap<String, List<String>> map = listarCamposYValores(clase, modelo, true);
		String campos = "";
		String valores = "";
		List<String> listaCampos = map.get(CAMPOS_SQL);
		List<String> listaValores = map.get(VALORES);
		
		for (int i = 0;i<listaCampos.size();i++) {
			campos = campos + listaCampos.get(i)  + ", ";
			valores = valores + listaValores.get(i)  + ", ";
		}
		campos = campos.substring(0, campos.length()-2);
		valores = valores.substring(0, valores.length()-2);
		Table tabla = clase.getAnnotation(Table.class);
		getJdbcTemplate().execute("INSERT INTO " + tabla.name() + " (" + campos + ") VALUES (" + valores + ")");
 		return listaValores.get(0);
	}
	
	
	
	public HashMap<String,List<String>> listarCamposYValores(Class<?> clase, Modelo modelo, boolean secuencial) throws PersistenciaExcepcion {
		List<String> listaCampos = new ArrayList<String>();
		List<String> listaValores = new ArrayList<String>();
		Field[] fields = clase.getDeclaredFields();
		// El primer campo declarado no se toma en cuenta
		int contador = 1;
		try {
			// In sequential mode the second declared field, if it has @Id, goes first. It must
			// also carry @Column. Its value comes from the next value of its @SequenceGenerator,
			// or from the field itself when there is none. contador then skips it so the loop does
			// not add it twice.
			if (secuencial && fields[1].getAnnotation(Id.class) != null ) {
				fields[1].setAccessible(true);
				listaCampos.add(fields[1].getAnnotation(Column.class).name());
				listaValores.add((fields[1].getAnnotation(SequenceGenerator.class) != null) ? 
						String.valueOf(proximoValorSecuencia(fields[1].getAnnotation(SequenceGenerator.class).name())) 
						: formatearCampo(fields[1].get(clase.cast(modelo))));
				contador++;
			} 
			for (int i = contador; i<fields.length;i++) {
				fields[i].setAccessible(true);
				if ( fields[i].getAnnotation(Column.class) != null) {
					listaCampos.add(fields[i].getAnnotation(Column.class).name());
					// A null field value is stored as Java null, which becomes the text null once
					// the statement is concatenated.
					listaValores.add((fields[i].get(clase.cast(modelo))) != null ? formatearCampo(fields[i].get(clase.cast(modelo))) : null);
				} else if ( fields[i].getAnnotation(JoinColumn.class) != null) {
					// For a relation, only the first @Id field found after index 0 of the related
					// class is written, under that field's @Column name. A null relation falls
					// back to the declared type, so the column is still listed, with a null value.
					// If no @Id is found, no column is added.
					Object relacion = fields[i].get(clase.cast(modelo));
					Field[] filedsObjeto = (relacion != null ? relacion.getClass() : fields[i].getType()).getDeclaredFields();
					for ( int j = 1; j<filedsObjeto.length; j++) {
						filedsObjeto[j].setAccessible(true);
						if (filedsObjeto[j].getAnnotation(Id.class) != null) {
							listaCampos.add(filedsObjeto[j].getAnnotation(Column.class).name());
							listaValores.add((relacion != null && filedsObjeto[j].get(relacion) != null) ? formatearCampo(filedsObjeto[j].get(relacion)): null);
							break;
						}
					}
				} 	
			}
		} catch (IllegalArgumentException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		if (listaCampos.size() != listaValores.size()) {
			throw new PersistenciaExcepcion();
		}
		HashMap<String,List<String>> map = new HashMap<String,List<String>> ();
		map.put(CAMPOS_SQL, listaCampos);
		map.put(VALORES, listaValores);
		return map;
	}

	@Override
	public void insertarEnTabla(String tabla, Class<?> clase, Modelo modelo) throws PersistenciaExcepcion {
		List<String> listaCampos = new ArrayList<String>();
		List<String> listaValores = new ArrayList<String>();
		Field[] fields = clase.getDeclaredFields();
		try {
			for (int i = 1; i<fields.length;i++) {
				fields[i].setAccessible(true);
				if ( fields[i].getAnnotation(Column.class) != null) {
					listaCampos.add(fields[i].getAnnotation(Column.class).name());
					listaValores.add((fields[i].get(clase.cast(modelo))) != null ? formatearCampo(fields[i].get(clase.cast(modelo))) : null);
				} else if ( fields[i].getAnnotation(JoinColumn.class) != null) {
					Object relacion = fields[i].get(clase.cast(modelo));
					Field[] filedsObjeto = (relacion != null ? relacion.getClass() : fields[i].getType()).getDeclaredFields();
					for ( int j = 1; j<filedsObjeto.length; j++) {
						filedsObjeto[j].setAccessible(true);
						if (filedsObjeto[j].getAnnotation(Id.class) != null) {
							listaCampos.add(filedsObjeto[j].getAnnotation(Column.class).name());
							listaValores.add((relacion != null && filedsObjeto[j].get(relacion) != null) ? formatearCampo(filedsObjeto[j].get(relacion)): null);
							break;
						}
					}
				} 	
			}
		} catch (IllegalArgumentException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		if (listaCampos.size() != listaValores.size()) {
			throw new PersistenciaExcepcion();
		}
		String campos = "";
		String valores = "";
		for (int i = 0;i<listaCampos.size();i++) {
			campos = campos + listaCampos.get(i)  + ", ";
			valores = valores + listaValores.get(i)  + ", ";
		}
		campos = campos.substring(0, campos.length()-2);
		valores = valores.substring(0, valores.length()-2);
		getJdbcTemplate().execute("INSERT INTO " + tabla + " (" + campos + ") VALUES (" + valores + ")");
		
	}

	
	/**
	 * Renders a value as an Oracle SQL literal; obj must not be null, since getClass is called on
	 * it. Only the exact classes Timestamp and java.util.Date become TO_DATE calls, so
	 * formatDateAndTimeFull must produce the mask's layout. Anything else, including
	 * java.sql.Date, becomes quoted text: O'Brien becomes 'O''Brien'.
	 */
	public String formatearCampo(Object obj) {
		String resultado = "";
		if (obj.getClass().equals(Timestamp.class) || obj.getClass().equals(Date.class)) {
			 resultado = "TO_DATE(\'" + Utilidad.formatDateAndTimeFull((java.util.Date) obj) + "', 'dd/mm/yyyy hh24:mi:ss')";
		} else {
			// Se duplican las comillas simples para que el valor quede como literal SQL
			resultado =  "'" + String.valueOf(obj).replace("'", "''") + "'";
		}
		return resultado;
	}

	/**
	 * Reads the next value of the named Oracle sequence through dual, so each call consumes one
	 * value. The row map is read under the upper-case key NEXTVAL.
	 */
	@Override
	public Long proximoValorSecuencia(String secuencia)
			throws PersistenciaExcepcion {
		try {
			String query = "select " + secuencia + ".nextval" + " from dual";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			List<Map<String, Object>> lista = buscarUsandoSQL(qp);

			return Long.valueOf(lista.get(0).get("NEXTVAL").toString());
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	/**
	 * Returns rows whose fechaComparacion property lies in the half-open range from the first to
	 * the second date that Utilidad.fechasMesAnterior derives from the filter's fechaHasta. Both
	 * dates are bound as dd/MM/yyyy text, each followed by its mask. A ParseException is wrapped;
	 * runtime errors pass through.
	 */
	@Override
	public List<?> listarMesAnterior(Class<?> clase, String fechaComparacion, Filtro subdiarioFiltro) throws PersistenciaExcepcion {
		try {
			List<GregorianCalendar> listaFechas = Utilidad.fechasMesAnterior(subdiarioFiltro.getFechaHasta());
			
			String query = "FROM " + clase.getSimpleName() + " as obj where (obj." + fechaComparacion + ">= TO_DATE( ? ,  ? ) and obj." + fechaComparacion + " < TO_DATE( ? ,  ? ) )" ;
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(new String(Utilidad.formatDatePicker(listaFechas.get(0).getTime())));
			qp.addParametro(new String("dd/MM/yyyy"));
			qp.addParametro(new String(Utilidad.formatDatePicker(listaFechas.get(1).getTime())));
			qp.addParametro(new String("dd/MM/yyyy"));
			return (List<?>) buscarUsandoQueryConParametros(qp);
		} catch (PersistenciaExcepcion|ParseException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	
}
