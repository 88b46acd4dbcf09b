package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SqlParameterValue;

/**
 * Base de los DAO: consultas HQL por el EntityManager y SQL nativo por JdbcTemplate sobre el
 * mismo DataSource (dentro de la transaccion en curso).
 */
public abstract class Dao {

	/**
	 * Filas del SQL nativo como mapas; los numeros vuelven como los da un NUMBER de Oracle
	 * (sin ceros de mas ni notacion exponencial: 10, no 1E+1), que es lo que esperan los toString().
	 */
	private static final ColumnMapRowMapper FILAS = new ColumnMapRowMapper() {
		@Override
		protected Object getColumnValue(ResultSet rs, int index) throws SQLException {
			Object valor = super.getColumnValue(rs, index);
			if (valor instanceof Long || valor instanceof Integer) {
				// Oracle entrega todo NUMBER (tambien count(*)) como BigDecimal.
				return BigDecimal.valueOf(((Number) valor).longValue());
			}
			if (valor instanceof BigDecimal) {
				BigDecimal numero = ((BigDecimal) valor).stripTrailingZeros();
				return numero.scale() < 0 ? numero.setScale(0) : numero;
			}
			return valor;
		}

		@Override
		protected String getColumnKey(String columnName) {
			// H2 rotula "seq.nextval" como "NEXT VALUE FOR ..."; Oracle, como NEXTVAL.
			return columnName.startsWith("NEXT VALUE FOR ") ? "NEXTVAL" : columnName;
		}
	};

	@PersistenceContext
	protected EntityManager entityManager;

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Ejecuta una consulta HQL con sus parametros posicionales ('?' en orden).
	 */
	@SuppressWarnings("rawtypes")
	public List buscarUsandoQueryConParametros(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		try {
			return crearQuery(qp).getResultList();
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Ejecuta una consulta HQL devolviendo solo la pagina pedida (desde la fila primero, a lo sumo
	 * maximo filas).
	 */
	@SuppressWarnings("rawtypes")
	public List buscarUsandoQueryConParametros(QueryParametrosUtil qp, int primero, int maximo) throws PersistenciaExcepcion {
		try {
			Query query = crearQuery(qp);
			query.setFirstResult(primero);
			query.setMaxResults(maximo);
			return query.getResultList();
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Ejecuta una sentencia HQL de modificacion (update/delete); devuelve las filas afectadas.
	 */
	public int ejecutarUsandoQuery(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		try {
			return crearQuery(qp).executeUpdate();
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Guarda (merge) la entidad y hace flush, para que el SQL nativo posterior de la misma
	 * transaccion vea el cambio. Devuelve la instancia administrada.
	 */
	public <T> T guardar(T entidad) throws PersistenciaExcepcion {
		try {
			T guardada = entityManager.merge(entidad);
			entityManager.flush();
			return guardada;
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Inserta (persist) la entidad y hace flush: la misma instancia queda con su id generado.
	 */
	public <T> T insertar(T entidad) throws PersistenciaExcepcion {
		try {
			entityManager.persist(entidad);
			entityManager.flush();
			return entidad;
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Borra la entidad (la adjunta a la sesion si hace falta) y hace flush.
	 */
	public void borrarEntidad(Object entidad) throws PersistenciaExcepcion {
		try {
			entityManager.remove(entityManager.contains(entidad) ? entidad : entityManager.merge(entidad));
			entityManager.flush();
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Conector para agregar una condicion al where que se va armando: " WHERE " si todavia no hay
	 * condiciones, " AND " si ya las hay.
	 */
	protected String obtenerOperadorBusqueda(CharSequence condiciones) {
		return (condiciones == null || condiciones.length() == 0) ? " WHERE " : " AND ";
	}

	/**
	 * Ejecuta una consulta SQL nativa; cada fila es un mapa por nombre de columna (sin distinguir
	 * mayusculas).
	 */
	public List<Map<String, Object>> buscarUsandoSQL(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		try {
			return jdbcTemplate.query(qp.getSql(), FILAS, argumentosSql(qp));
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Ejecuta una sentencia SQL nativa de modificacion; devuelve las filas afectadas.
	 */
	public int ejecutarUsandoSQL(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		try {
			return jdbcTemplate.update(qp.getSql(), argumentosSql(qp));
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	private Query crearQuery(QueryParametrosUtil qp) {
		Query query = entityManager.createQuery(numerarParametros(qp.getSql()));
		org.hibernate.query.Query<?> hq = query.unwrap(org.hibernate.query.Query.class);
		for (int i = 0; i < qp.getParametros().size(); i++) {
			Object valor = qp.getParametros().get(i);
			Type tipo = hq.getParameterMetadata().getQueryParameter(i + 1).getHibernateType();
			query.setParameter(i + 1, convertir(valor, tipo == null ? null : tipo.getReturnedClass()));
		}
		return query;
	}

	private Object[] argumentosSql(QueryParametrosUtil qp) {
		List<Object> args = new ArrayList<Object>();
		for (int i = 0; i < qp.getParametros().size(); i++) {
			Object valor = qp.getParametros().get(i);
			if (valor instanceof Enum) {
				valor = ((Enum<?>) valor).name();
			}
			int tipo = qp.getTipos().get(i);
			args.add(tipo == QueryParametrosUtil.SIN_TIPO ? valor : new SqlParameterValue(tipo, valor));
		}
		return args.toArray();
	}

	/** Estadisticas de Hibernate de la fabrica de sesiones. */
	public Statistics getEstadisticas() throws PersistenciaExcepcion {
		try {
			return entityManager.getEntityManagerFactory().unwrap(SessionFactory.class).getStatistics();
		} catch (RuntimeException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/** Pasa los '?' del HQL (fuera de literales) a parametros ordinales ?1, ?2... */
	private static String numerarParametros(String hql) {
		StringBuilder sb = new StringBuilder();
		boolean enLiteral = false;
		int n = 0;
		for (int i = 0; i < hql.length(); i++) {
			char c = hql.charAt(i);
			sb.append(c);
			if (c == '\'') {
				enLiteral = !enLiteral;
			} else if (c == '?' && !enLiteral && (i + 1 == hql.length() || !Character.isDigit(hql.charAt(i + 1)))) {
				sb.append(++n);
			}
		}
		return sb.toString();
	}

	/** Adapta el valor al tipo que espera el HQL (texto a numero o a enumerado). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convertir(Object valor, Class<?> clase) {
		if (valor == null || clase == null || clase.isInstance(valor)) {
			return valor;
		}
		if (valor instanceof Enum && clase == String.class) {
			return ((Enum<?>) valor).name();
		}
		if (valor instanceof String || valor instanceof Number) {
			String texto = valor.toString().trim();
			if (clase == Long.class) {
				return new BigDecimal(texto).longValue();
			} else if (clase == Integer.class) {
				return new BigDecimal(texto).intValue();
			} else if (clase == Short.class) {
				return new BigDecimal(texto).shortValue();
			} else if (clase == BigDecimal.class) {
				return new BigDecimal(texto);
			} else if (clase == String.class) {
				return texto;
			} else if (clase.isEnum() && valor instanceof String) {
				return Enum.valueOf((Class<Enum>) clase, texto);
			}
		}
		return valor;
	}
}
