package ar.com.zalvafen.shiva.persistencia.dao.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DelegatingDataSource;

/**
 * Parte del reemplazo de Oracle por H2 en modo Oracle (ver README): antes de preparar cada sentencia
 * escribe en la forma que H2 acepta las dos construcciones de Oracle del SQL dado que H2 no tiene.
 * <ul>
 * <li>FULL [OUTER] JOIN: las consultas que lo usan descartan en el where las filas sin la tabla de la
 * izquierda, asi que da lo mismo que LEFT OUTER JOIN.</li>
 * <li>TO_DATE de un TO_CHAR con solo la fecha y una mascara con hora: Oracle completa la hora que falta
 * con cero, H2 rechaza el texto; se le agrega la hora cero.</li>
 * </ul>
 */
public class H2OracleDataSource extends DelegatingDataSource {

	private static final Pattern FULL_OUTER_JOIN = Pattern.compile("(?i)\\bfull\\s+(outer\\s+)?join\\b");
	private static final Pattern FECHA_SIN_HORA = Pattern.compile("(?i)(to_date\\(to_char\\([\\w.]+, 'dd/mm/yyyy'\\))(, \\?\\))");

	public H2OracleDataSource(DataSource dataSource) {
		super(dataSource);
	}

	static String adaptar(String sql) {
		String adaptada = FULL_OUTER_JOIN.matcher(sql).replaceAll("left outer join");
		return FECHA_SIN_HORA.matcher(adaptada).replaceAll("$1 || ' 00:00:00'$2");
	}

	@Override
	public Connection getConnection() throws SQLException {
		Connection conexion = super.getConnection();
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
				(proxy, metodo, argumentos) -> {
					if (metodo.getName().startsWith("prepare") && argumentos[0] instanceof String) {
						argumentos[0] = adaptar((String) argumentos[0]);
					}
					try {
						return metodo.invoke(conexion, argumentos);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}
}
