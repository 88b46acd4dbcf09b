package ar.com.zalvafen.shiva.persistencia.dao.util;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.Oracle12LimitHandler;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.type.StandardBasicTypes;

/**
 * Dialecto para H2 en modo Oracle: el modo Oracle de H2 no acepta LIMIT, asi que la paginacion
 * (setFirstResult/setMaxResults) se escribe como en Oracle 12 (OFFSET ... FETCH NEXT ...).
 * Registra ademas substr, que el HQL de los DAO usa como en Oracle.
 */
public class H2OracleDialect extends H2Dialect {

	public H2OracleDialect() {
		registerFunction("substr", new StandardSQLFunction("substr", StandardBasicTypes.STRING));
	}

	@Override
	public LimitHandler getLimitHandler() {
		return Oracle12LimitHandler.INSTANCE;
	}
}
