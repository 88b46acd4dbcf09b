/*
 * Adds optional filters to a Hibernate DetachedCriteria, so a caller can pass every field of a
 * search form and blank ones drop out. Each helper except addSubquery appends its restriction only
 * when the value is present. The String overloads skip any value that Validaciones.isNullOrEmpty
 * rejects, while the Object overloads skip only null. Java picks the overload by the argument's
 * static type, so a String held in an Object variable takes the Object path, and an empty string
 * then becomes a real condition.
 */
package ar.com.zalvafen.shiva.persistencia.util;

import ar.com.zalvafen.shiva.base.utils.Validaciones;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.type.Type;

public class UtilidadCriteria {
	
	protected void addRestrictionLessThanOrEquals(DetachedCriteria criteria, String field, Object value) {
		if (!Validaciones.isObjectNull(value)) {
			criteria.add(Restrictions.le(field, value));
		}
	}
	
	protected void addRestrictionGreatherThanOrEquals(DetachedCriteria criteria, String field, Object value) {
		if (!Validaciones.isObjectNull(value)) {
			criteria.add(Restrictions.ge(field, value));
		}
	}

	protected void addRestrictionEquals(DetachedCriteria criteria, String field, String value) {
		if (!Validaciones.isNullOrEmpty(value)) {
			criteria.add(Restrictions.eq(field, value));
		}
	}
	
	/**
	 * ilike matches case-insensitively but adds no wildcards, so the value must already carry any
	 * % the caller wants. For example, "abc" alone matches only the whole text "ABC", "Abc" and so
	 * on, never a longer value that contains it.
	 */
	protected void addRestrictionLike(DetachedCriteria criteria, String field, String value) {
		if (!Validaciones.isNullOrEmpty(value)) {
			criteria.add(Restrictions.ilike(field, value));
		}
	}
	
	protected void addRestrictionEquals(DetachedCriteria criteria, String field, Object value) {
		if (!Validaciones.isObjectNull(value)) {
			criteria.add(Restrictions.eq(field, value));
		}
	}
	
	protected void addRestrictionNotEquals(DetachedCriteria criteria, String field, Object value) {
		if (!Validaciones.isObjectNull(value)) {
			criteria.add(Restrictions.ne(field, value));
		}
	}
	
	protected void addRestrictionGreatherThanOrEquals(DetachedCriteria criteria, String field, String value) {		
		if (!Validaciones.isNullOrEmpty(value)) {
			criteria.add(Restrictions.ge(field, value));
		}
	}
	
	protected void addRestrictionLessThanOrEquals(DetachedCriteria criteria, String field, String value) {
		if (!Validaciones.isNullOrEmpty(value)) {
			criteria.add(Restrictions.le(field, value));
		}
	}
	
	/**
	 * The value is bound as the parameter of the SQL fragment with the given Hibernate type, so
	 * the fragment must hold exactly one ? placeholder.
	 */
	protected void addSQLRestriction(DetachedCriteria criteria,String sqlRestriction, String field, Type type,  String value) {
		if (!Validaciones.isNullOrEmpty(value)) {
			criteria.add(Restrictions.sqlRestriction(sqlRestriction, value, type));
		}
	}
	
	/**
	 * Unlike the String overload above, this one checks only for null, so empty values of other
	 * types still add the fragment.
	 */
	protected void addSQLRestriction(DetachedCriteria criteria,String sqlRestriction, String field, Type type, Object value) {
		if (value != null) {
			criteria.add(Restrictions.sqlRestriction(sqlRestriction, value, type));
		}
	}
	
	/**
	 * There is no presence check here: the equality against the subquery is always added, and the
	 * subquery has to yield a single value per row.
	 */
	protected void addSubquery(DetachedCriteria mainCriteria, DetachedCriteria subCriteria, String field) {
		mainCriteria.add(Subqueries.propertyEq(field, subCriteria));
	}
	
}
