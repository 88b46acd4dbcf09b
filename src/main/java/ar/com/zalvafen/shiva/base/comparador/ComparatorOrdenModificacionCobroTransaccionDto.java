package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;

import java.util.Comparator;

public class ComparatorOrdenModificacionCobroTransaccionDto implements Comparator<CobroTransaccionDto>{

	@Override
	public int compare(CobroTransaccionDto o1,CobroTransaccionDto o2) {
		
		

		// Sorts ascending by transaction number, then by original transaction number.
		if(new Integer(o1.getNumeroTransaccion()).compareTo(new Integer(o2.getNumeroTransaccion())) == 0){
			
			if(new Integer(o1.getNumeroTransaccionOriginal()).compareTo(new Integer(o2.getNumeroTransaccionOriginal())) == 0){
				
				// When both numbers match, only o1 is inspected. If it has no invoice id and no
				// difference-treatment id it goes after o2, otherwise before. Equal pairs never
				// return 0.
				if(Validaciones.isNullEmptyOrDash(o1.getIdFactura()) && 
				   Validaciones.isNullEmptyOrDash(o1.getIdTratamientoDiferencia())){
					
					return 1;
					
				}else{
					
					return -1;
					
				}
			
			}else{
				
				return new Integer(o1.getNumeroTransaccionOriginal()).compareTo(new Integer(o2.getNumeroTransaccionOriginal()));
				
			}
			
		}else{
		
			return new Integer(o1.getNumeroTransaccion()).compareTo(new Integer(o2.getNumeroTransaccion()));
		
		}
		
	}
	
}
