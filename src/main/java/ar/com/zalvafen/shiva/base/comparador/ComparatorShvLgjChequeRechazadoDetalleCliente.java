/*
 * Sorts ShvLgjChequeRechazadoDetalleCliente rows by idClienteLegado in ascending order.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCliente;

import java.util.Comparator;

public class ComparatorShvLgjChequeRechazadoDetalleCliente implements Comparator<ShvLgjChequeRechazadoDetalleCliente> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ShvLgjChequeRechazadoDetalleCliente o1, ShvLgjChequeRechazadoDetalleCliente o2) {
		// The result stays 1 when either idClienteLegado is null, so the first argument is then
		// ranked after the second, even when both are null.
		int retornoComparacion = 1;		
		
		if (!Validaciones.isObjectNull(o1.getIdClienteLegado()) && !Validaciones.isObjectNull(o2.getIdClienteLegado())) {

			retornoComparacion = o1.getIdClienteLegado().compareTo(o2.getIdClienteLegado());		
		}

		return retornoComparacion;
	}

}
