/*
 * Wraps a calendar parameter entity so that equality depends only on the calendar day of its date.
 * This lets wrappers be deduplicated or looked up by day in hash-based collections.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ShvParamCalendarioWrapper  implements Serializable {

	
	private static final long serialVersionUID = 20170421L;
	
	private ShvParamCalendario shvParamCalendario;
	
	public ShvParamCalendario getShvParamCalendario() {
	    return shvParamCalendario;
	}
	
	public ShvParamCalendarioWrapper() {
	    super();
	}
	
	public ShvParamCalendarioWrapper(ShvParamCalendario shvParamCalendario) {
	    super();
	    this.shvParamCalendario = shvParamCalendario;
	}
	
	/**
	 * Returns 31 for an empty wrapper; otherwise it adds the zero-based month twice, so a March
	 * date gives 31 + 2 + 2 = 35. Using only the month keeps the hash consistent with equals,
	 * because equal wrappers share their month.
	 */
	@Override
	public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    result = prime * result;
	    if (shvParamCalendario != null) {
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(shvParamCalendario.getFecha());
		result += calendar.get(Calendar.MONTH);
		result += calendar.get(Calendar.MONTH);
	    }
	    return result;
	}
	
	/**
	 * Two wrappers are equal when both are empty, or when their dates share day, month and year in
	 * the default time zone; time of day is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
		return true;
	    if (obj == null)
		return false;
	    if (getClass() != obj.getClass())
		return false;
	    ShvParamCalendarioWrapper other = (ShvParamCalendarioWrapper) obj;
	    if (shvParamCalendario == null) {
		if (other.shvParamCalendario != null)
		    return false;
	    } else {
		if (other.shvParamCalendario == null)
		    return false;
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(shvParamCalendario.getFecha());
		Calendar calendarOther = GregorianCalendar.getInstance();
		calendarOther.setTime(other.shvParamCalendario.getFecha());
		if (calendar.get(Calendar.DATE) != calendarOther.get(Calendar.DATE))
		    return false;
		if (calendar.get(Calendar.MONTH) != calendarOther.get(Calendar.MONTH))
		    return false;
		if (calendar.get(Calendar.YEAR) != calendarOther.get(Calendar.YEAR))
		    return false;
	    }
	    return true;
	}
}
