/*
 * Orders transactions by transaction number, descending. Within one number, a transaction lacking
 * both an invoice id and a difference-treatment id goes before one that has either; two with the
 * same condition compare equal.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;

import java.util.Comparator;

public class ComparatorOrdenModificacionShvCobTransaccionInvertido implements Comparator<ShvCobTransaccion>{

	@Override
	public int compare(ShvCobTransaccion o1,ShvCobTransaccion o2) {

		// getNumeroTransaccion is unboxed on both items, so neither may be null.
		if(new Integer(o1.getNumeroTransaccion().intValue()).compareTo(new Integer(o2.getNumeroTransaccion().intValue())) == 0){
			
			if(tieneIdentificador(o1) == tieneIdentificador(o2)){
				return 0;
			}
			
			if(tieneIdentificador(o1)){
				
					return 1;
					
			}else{
				
					return -1;
					
			}
			
		}else{
		
			Integer n1 = new Integer(o1.getNumeroTransaccion().intValue());
			
			Integer n2 = new Integer(o2.getNumeroTransaccion().intValue());
			
			// Negating Integer.compareTo reverses the order: numbers 3 and 5 give -1, negated to
			// 1, so 5 comes first.
			return n1.compareTo(n2) * -1;
			
		}
		
	}
	
	/**
	 * True when the invoice exists with a non-null id, or when the difference treatment id is
	 * non-null. getTratamientoDiferencia is read whenever the invoice test fails, so it must be
	 * non-null then.
	 */
	private static boolean tieneIdentificador(ShvCobTransaccion transaccion) {
		ShvCobFactura factura = transaccion.getFactura();
		return !Validaciones.isObjectNull(factura) && !Validaciones.isObjectNull(factura.getIdFactura()) ||
				!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia().getIdTratamientoDiferencia());
	}
	
}
