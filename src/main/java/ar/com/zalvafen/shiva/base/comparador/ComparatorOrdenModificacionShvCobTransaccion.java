package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

import java.util.Comparator;

public class ComparatorOrdenModificacionShvCobTransaccion implements Comparator<ShvCobTransaccion>{

	@Override
	public int compare(ShvCobTransaccion o1,ShvCobTransaccion o2) {

		// Sorts ascending by transaction number. Within one number, o1 goes first when its invoice
		// or its difference treatment has an id, otherwise last.
		if(new Integer(o1.getNumeroTransaccion().intValue()).compareTo(new Integer(o2.getNumeroTransaccion().intValue())) == 0){
			
			ShvCobFactura factura = o1.getFactura();
			
			// getTratamientoDiferencia() is dereferenced whenever the invoice has no id, so it
			// must not be null then.
			if(!Validaciones.isObjectNull(factura) && !Validaciones.isObjectNull(factura.getIdFactura()) || 
					!Validaciones.isObjectNull(o1.getTratamientoDiferencia().getIdTratamientoDiferencia())){
				
					return -1;
					
			}else{
				
					return 1;
					
			}
			
		}else{
		
			return new Integer(o1.getNumeroTransaccion().intValue()).compareTo(new Integer(o2.getNumeroTransaccion().intValue()));
			
		}
		
	}
	
}
