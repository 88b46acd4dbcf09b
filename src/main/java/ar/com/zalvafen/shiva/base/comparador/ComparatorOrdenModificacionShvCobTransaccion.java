package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

import java.util.Comparator;

public class ComparatorOrdenModificacionShvCobTransaccion implements Comparator<ShvCobTransaccion>{

	@Override
	public int compare(ShvCobTransaccion o1,ShvCobTransaccion o2) {

		// Sorts ascending by transaction number. Within one number, a transaction whose invoice
		// or difference treatment has an id goes before one that has neither.
		if(new Integer(o1.getNumeroTransaccion().intValue()).compareTo(new Integer(o2.getNumeroTransaccion().intValue())) == 0){
			
			boolean o1ConId = tieneIdentificador(o1);
			boolean o2ConId = tieneIdentificador(o2);
			
			if(o1ConId == o2ConId){
				
					// Se usa en TreeSet: a igual condicion decide el id, asi no se pierde ninguna transaccion
					return ComparadorNulos.comparar(o1.getIdTransaccion(), o2.getIdTransaccion());
					
			}else if(o1ConId){
				
					return -1;
					
			}else{
				
					return 1;
					
			}
			
		}else{
		
			return new Integer(o1.getNumeroTransaccion().intValue()).compareTo(new Integer(o2.getNumeroTransaccion().intValue()));
			
		}
		
	}

	private boolean tieneIdentificador(ShvCobTransaccion transaccion) {
		ShvCobFactura factura = transaccion.getFactura();
		// getTratamientoDiferencia() is dereferenced whenever the invoice has no id, so it
		// must not be null then.
		return !Validaciones.isObjectNull(factura) && !Validaciones.isObjectNull(factura.getIdFactura()) ||
				!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia().getIdTratamientoDiferencia());
	}
	
}
