package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;

import java.util.Comparator;

public class ComparatorOrdenGuardadoShvCobEdOtrosDebito implements Comparator<ShvCobEdOtrosDebito>{

	@Override
	public int compare(ShvCobEdOtrosDebito o1,ShvCobEdOtrosDebito o2) {

		int retornoComparacion = 0;
		
		// Sorts ascending by reference id when both items have one. Items missing the id sort
		// first; equal ids, or both missing, give 0.
		if(!Validaciones.isObjectNull(o1.getIdOtrosDebitosReferencia()) &&
		   !Validaciones.isObjectNull(o2.getIdOtrosDebitosReferencia())){
		
			
			retornoComparacion = o1.getIdOtrosDebitosReferencia().compareTo(o2.getIdOtrosDebitosReferencia());
			
		}else{
			
			retornoComparacion = Validaciones.isObjectNull(o1.getIdOtrosDebitosReferencia()) ?
					(Validaciones.isObjectNull(o2.getIdOtrosDebitosReferencia()) ? 0 : -1) : 1;
			
		}

		return retornoComparacion;
		
	}
	
}
