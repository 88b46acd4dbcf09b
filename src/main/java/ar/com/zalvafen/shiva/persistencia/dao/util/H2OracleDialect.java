package ar.com.zalvafen.shiva.persistencia.dao.util;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.Oracle12LimitHandler;

/**
 * Dialecto para H2 en modo Oracle: el modo Oracle de H2 no acepta LIMIT, asi que la paginacion
 * (setFirstResult/setMaxResults) se escribe como en Oracle 12 (OFFSET ... FETCH NEXT ...).
 */
public class H2OracleDialect extends H2Dialect {

	@Override
	public LimitHandler getLimitHandler() {
		return Oracle12LimitHandler.INSTANCE;
	}
}
