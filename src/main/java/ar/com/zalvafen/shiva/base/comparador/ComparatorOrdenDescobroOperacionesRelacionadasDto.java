/*
 * Orders related reversal operations by imputation date, newest first, with items whose date
 * parses to null placed last. Dates are parsed from the full date-and-time text. A parse failure
 * prints the stack trace and leaves that side at the current time.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroOperacionesRelacionadasDto;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

public class ComparatorOrdenDescobroOperacionesRelacionadasDto implements Comparator<DescobroOperacionesRelacionadasDto> {

    @Override
    public int compare(DescobroOperacionesRelacionadasDto o1,DescobroOperacionesRelacionadasDto o2) {

    	// Defaults to now, so an item whose date text fails to parse sorts as if imputed at the
    	// moment of comparison.
    	Date fechaPrimera = new Date();
    	Date fechaSegunda = new Date();

    	try {
    		fechaPrimera = Utilidad.parseDateAndTimeFullString(o1.getFechaImputacion());
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}

    	try {
    		fechaSegunda = Utilidad.parseDateAndTimeFullString(o2.getFechaImputacion());
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}

    	if (fechaPrimera == null && fechaSegunda != null){
    		return 1;
    	}

    	if (fechaSegunda == null && fechaPrimera != null){
    		return -1;
    	}

    	if (fechaPrimera == null && fechaSegunda == null){
    		return 0;
    	}

    	// Date.compareTo returns exactly -1, 0 or 1, so an earlier first date returns 1 and the
    	// later date sorts first.
    	if (fechaPrimera.compareTo(fechaSegunda) == -1){
    		return 1;		
    	}

    	if (fechaPrimera.compareTo(fechaSegunda) == 1){
    		return -1;
    	}

    	return 0;
    }

}
