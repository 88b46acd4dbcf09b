/*
 * Orders descobro transaction rows by numeroTransaccion descending, then numeroTransaccionOriginal
 * ascending, then by whether a factura or tratamiento de diferencia is present, then by
 * idMedioPago with nulls first.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;

import java.util.Comparator;

public class ComparatorOrdenVistaTransaccionInvertido implements Comparator<VistaSoporteResultadoBusquedaDescobroTransaccion> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(VistaSoporteResultadoBusquedaDescobroTransaccion o1, VistaSoporteResultadoBusquedaDescobroTransaccion o2) {
		
		if(o1.getNumeroTransaccion().compareTo(o2.getNumeroTransaccion()) == 0){
			
			if(o1.getNumeroTransaccionOriginal().compareTo(o2.getNumeroTransaccionOriginal()) == 0){
				// A row carrying a factura or a tratamiento de diferencia is placed before one that does not.
				if(tieneFacturaOTratamiento(o1) || tieneFacturaOTratamiento(o2)){
					// Boolean.compare ranks false before true, so the negation puts the row with a
					// factura or tratamiento first. Two such rows give 0, and idMedioPago is not
					// consulted.
					return Boolean.compare(!tieneFacturaOTratamiento(o1), !tieneFacturaOTratamiento(o2));
				}
				else{
					// When neither row has a factura or tratamiento, a null idMedioPago sorts
					// before a non-null one.
					if(!Validaciones.isObjectNull(o1.getIdMedioPago())
						&& !Validaciones.isObjectNull(o2.getIdMedioPago())){
						return o1.getIdMedioPago().compareTo(o2.getIdMedioPago());
					}
					else if(!Validaciones.isObjectNull(o1.getIdMedioPago())
							&& Validaciones.isObjectNull(o2.getIdMedioPago())){
						return 1;
					}
					else if(Validaciones.isObjectNull(o1.getIdMedioPago())
							&& !Validaciones.isObjectNull(o2.getIdMedioPago())){
						return -1;
					}
					else{
						return 0;
					}
				}

			}else{
				return o1.getNumeroTransaccionOriginal().compareTo(o2.getNumeroTransaccionOriginal());
			}
			
		}else{
			// Negation makes the order descending: numeroTransaccion 10 against 7 gives a positive
			// compareTo, which becomes negative, so 10 comes first.
			return o1.getNumeroTransaccion().compareTo(o2.getNumeroTransaccion()) * -1;
		}
		
	}

	private boolean tieneFacturaOTratamiento(VistaSoporteResultadoBusquedaDescobroTransaccion v) {
		return !Validaciones.isObjectNull(v.getIdFactura())
				|| !Validaciones.isObjectNull(v.getIdTratamientoDiferencia());
	}

}
