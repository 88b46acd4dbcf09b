/*
 * Orders TagetikBatch records by idOperacion, then by idCuentaCobPadre, then through comparar by
 * idCuentaCob, tipoComprobante, the calendar day of fechaValor and moneda, all ascending. A padre
 * id that is null, empty or a dash counts as absent, and records without one come before records
 * with one.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.batch.bean.TagetikBatch;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;

public class ComparatorTagetikBatch implements Comparator<TagetikBatch> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(TagetikBatch o1, TagetikBatch o2) {
		int comparacion = 0;
		
		comparacion = o1.getIdOperacion().compareTo(o2.getIdOperacion());
		
		if (comparacion == 0) {
			
			// When both padre ids are absent, the padre key is skipped and comparar decides.
			if (Validaciones.isNullEmptyOrDash(o1.getIdCuentaCobPadre())
					&& Validaciones.isNullEmptyOrDash(o2.getIdCuentaCobPadre())){
				comparacion = comparar(o1, o2);
			} else if (!Validaciones.isNullEmptyOrDash(o1.getIdCuentaCobPadre())
					&& !Validaciones.isNullEmptyOrDash(o2.getIdCuentaCobPadre())){				
				comparacion = o1.getIdCuentaCobPadre().compareTo(o2.getIdCuentaCobPadre());
				
				if (comparacion == 0){
					comparacion = comparar(o1, o2);
				}
				
			} else {
				// Only one side has a padre id here, and that side sorts after the other.
				if (!Validaciones.isNullEmptyOrDash(o1.getIdCuentaCobPadre())) {
					comparacion = 1;
				} else {
					comparacion = -1;
				}
			}
		}
		
		return comparacion;
	}
	
	private int comparar(TagetikBatch o1, TagetikBatch o2) {
		int comparacion = 0;
		comparacion = o1.getIdCuentaCob().compareTo(o2.getIdCuentaCob());
		if (comparacion == 0) {
			
		
			comparacion = o1.getTipoComprobante().compareTo(o2.getTipoComprobante());
			if (comparacion == 0) {				

					comparacion = compararFecha(o1, o2);
					if (comparacion == 0){
						comparacion = o1.getMoneda().compareTo(o2.getMoneda());
					}
			}
		} 
		
		return comparacion;
	}
	
	/**
	 * Copies each fechaValor into a Calendar in the default time zone and clears the time of day.
	 * Times of 10:00 and 18:30 on the same date therefore compare as 0, and moneda decides.
	 */
	private int compararFecha(TagetikBatch o1,TagetikBatch o2){

		Calendar date1 = GregorianCalendar.getInstance();
		Calendar date2 = GregorianCalendar.getInstance();
		date1.setTimeInMillis(o1.getFechaValor().getTime());
		date2.setTimeInMillis(o2.getFechaValor().getTime());
		
		date1.set(Calendar.HOUR_OF_DAY, 0);
		date2.set(Calendar.HOUR_OF_DAY, 0);
		date1.set(Calendar.MINUTE, 0);
		date2.set(Calendar.MINUTE, 0);
		date1.set(Calendar.SECOND, 0);
		date2.set(Calendar.SECOND, 0);
		date1.set(Calendar.MILLISECOND, 0);
		date2.set(Calendar.MILLISECOND, 0);
		
		return date1.compareTo(date2);
	}

}
