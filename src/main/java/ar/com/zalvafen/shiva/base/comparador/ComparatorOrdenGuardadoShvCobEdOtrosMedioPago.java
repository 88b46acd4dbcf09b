/*
 * Orders other payment methods by one text made of the payment type id, amount, record number and
 * date, joined with no separator. getTipoMedioPago must be non-null; null fields appear as "null".
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;

import java.util.Comparator;

public class ComparatorOrdenGuardadoShvCobEdOtrosMedioPago implements Comparator<ShvCobEdOtrosMedioPago>{

	@Override
	public int compare(ShvCobEdOtrosMedioPago o1,ShvCobEdOtrosMedioPago o2) {

		int retornoComparacion = 0;
		
		String idOtrosMedioPagoReferencia1 = 
		String.valueOf(o1.getTipoMedioPago().getIdTipoMedioPago())
		+ String.valueOf(o1.getImporte()) 
		+ String.valueOf(o1.getNroActa())
		+ String.valueOf(o1.getFecha());
		
		String idOtrosMedioPagoReferencia2 = 
		String.valueOf(o2.getTipoMedioPago().getIdTipoMedioPago())
		+ String.valueOf(o2.getImporte()) 
		+ String.valueOf(o2.getNroActa())
		+ String.valueOf(o2.getFecha());
		
		// The comparison is textual: under the same type id, amounts 100 and 20 put 100 first.
		retornoComparacion = idOtrosMedioPagoReferencia1.compareTo(idOtrosMedioPagoReferencia2);

		return retornoComparacion;
		
	}
	
}
