/*
 * Orders ShvLgjNotificacion records with the newest fechaContacto first, breaking ties by the
 * higher idNotificacion.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjNotificacion;

import java.util.Comparator;

public class ComparatorShvLgjNotificacion implements Comparator<ShvLgjNotificacion>{

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvLgjNotificacion o1,ShvLgjNotificacion o2) {
		
		int retornoComparacion = 0;
		retornoComparacion = o1.getFechaContacto().compareTo(o2.getFechaContacto());
		
		// When fechaContacto is the same, idNotificacion decides, and the shared negation below
		// flips it too: for ids 4 and 9 the raw -1 becomes 1, so 9 comes first.
		if(retornoComparacion == 0)
			retornoComparacion = o1.getIdNotificacion().compareTo(o2.getIdNotificacion());
		
		// Orden descendente
		if(retornoComparacion != 0)
			retornoComparacion *= -1;
		
		return retornoComparacion;
	}

}
