/*
 * Sorts ShvParamAcuerdo entries by idAcuerdo in ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.util.Comparator;

public class ComparatorShvParamAcuerdo implements Comparator<ShvParamAcuerdo> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvParamAcuerdo o1, ShvParamAcuerdo o2) {
		
		// The result is left at 1 when either idAcuerdo is null, so o1 is then ranked after o2
		// whichever side is missing, including when both are.
		int retornoComparacion = 1;		
		
		if (!Validaciones.isObjectNull(o1.getIdAcuerdo()) && !Validaciones.isObjectNull(o2.getIdAcuerdo())) {
			
			retornoComparacion = o1.getIdAcuerdo().compareTo(o2.getIdAcuerdo());
		}
		
		return retornoComparacion;
	}

}
