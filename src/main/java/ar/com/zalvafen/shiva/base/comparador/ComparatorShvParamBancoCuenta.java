/*
 * Sorts ShvParamBancoCuenta entries by cuentaBancaria using its natural ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;

import java.util.Comparator;

public class ComparatorShvParamBancoCuenta implements Comparator<ShvParamBancoCuenta> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvParamBancoCuenta o1, ShvParamBancoCuenta o2) {

		// The default of 1 applies when either cuentaBancaria is null, which ranks o1 after o2
		// even when both are null.
		int retornoComparacion = 1;		
		
		if (!Validaciones.isObjectNull(o1.getCuentaBancaria()) && !Validaciones.isObjectNull(o2.getCuentaBancaria())) {
			
			retornoComparacion = o1.getCuentaBancaria().compareTo(o2.getCuentaBancaria());
		}
		
		return retornoComparacion;
	}

}
