/*
 * Sorts ShvLgjChequeRechazadoDetalleCobro rows by idChequeRechazadoCobro in ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;

import java.util.Comparator;

public class ComparatorShvLgjChequeRechazadoDetalleCobro implements Comparator<ShvLgjChequeRechazadoDetalleCobro> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvLgjChequeRechazadoDetalleCobro o1, ShvLgjChequeRechazadoDetalleCobro o2) {		
		// The result is kept at 1 whenever either idChequeRechazadoCobro is null, so o1 is placed
		// after o2 regardless of which id is missing.
		int retornoComparacion = 1;
		
		if (!Validaciones.isObjectNull(o1.getIdChequeRechazadoCobro()) && !Validaciones.isObjectNull(o2.getIdChequeRechazadoCobro())) {

			// When both ids are present, the id type's natural order decides.
			retornoComparacion = o1.getIdChequeRechazadoCobro().compareTo(o2.getIdChequeRechazadoCobro());	
		}								

		return retornoComparacion;
	}
	

}
