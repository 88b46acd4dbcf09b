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
				
				// When both numbers match, an entry with no invoice id and no difference-treatment
				// id goes after one that has either of them.
				boolean o1SinIds = Validaciones.isNullEmptyOrDash(o1.getIdFactura()) && 
				   Validaciones.isNullEmptyOrDash(o1.getIdTratamientoDiferencia());
				boolean o2SinIds = Validaciones.isNullEmptyOrDash(o2.getIdFactura()) && 
				   Validaciones.isNullEmptyOrDash(o2.getIdTratamientoDiferencia());
				if(o1SinIds == o2SinIds){
					// Se usa en TreeSet: a igual condicion deciden los ids, asi no se pierde ningun renglon
					int retorno = ComparadorNulos.comparar(o1.getIdFactura(), o2.getIdFactura());
					return retorno != 0 ? retorno : ComparadorNulos.comparar(o1.getIdMedioPago(), o2.getIdMedioPago());
				}else if(o1SinIds){
					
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
